/*
 * Declares a character span given by its offset and length, with emptiness and bound checks.
 */
package text2;

public interface CharSpan {
	public boolean isEmpty();
	public int offset();
	public boolean isBound();
	public int length();
}
