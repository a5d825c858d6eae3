/*
 * Declares a character cursor with reading, position, span comparison, and a transfer taking two
 * text buffers and a length.
 */
package text2;

import buffer.TextBuffer;

public interface CharCursor {
	char current();
	char next();
	int position();
	int compareSpans(CharSpan a, CharSpan b);
	void transfer(TextBuffer a, TextBuffer order, int length);
}
