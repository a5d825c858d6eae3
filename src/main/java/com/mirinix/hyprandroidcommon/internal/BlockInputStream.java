/*
 * Decrypts a stream of 16-byte blocks and serves the plaintext through the usual InputStream read
 * methods. fill pulls one whole block from the wrapped stream, runs decryptBlock on it, and reads
 * one byte ahead to tell whether that block is the last one. Only the last block is trimmed, by
 * the padding count held in its final plaintext byte. The read and skip methods take bytes from
 * the plain buffer until position reaches limit. The cipher state, block and plain buffers are
 * per-instance fields reused for every block.
 */
package com.mirinix.hyprandroidcommon.internal;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BlockInputStream extends FilterInputStream {
  private static final byte[] sbox = DecryptTables.sbox;
  private static final int[] table3 = DecryptTables.table3;
  private static final int[] table1 = DecryptTables.table1;
  private static final int[] table2 = DecryptTables.table2;
  private static final int[] table0 = DecryptTables.table0;

  private final int rounds;
  /**
   * Indexed as invTables[lane][column]: gives which of the four state words feeds that byte lane
   * of that output column, so entries must be 0..3.
   */
  private final byte[][] invTables;
  private final int[] state = new int[4];
  private final byte[] block = new byte[16];
  private final byte[] plain = new byte[16];

  /** next byte from underlying stream, or -1 for EOF, or {@link Integer#MAX_VALUE} if not set */
  private int nextByte = Integer.MAX_VALUE;

  /** points to next available byte in decrypted plain bytes */
  private int position = 16;

  /** end of the valid plain bytes in the current block */
  private int limit = 16;

  /**
   * Layout: words 0..3 whiten the input, each middle round uses the next four, and the last four
   * finish; rounds=10 therefore needs 44 words.
   */
  private final int[] roundKeys;

  /**
   * Inverts each permutation table, mapping every value back to its index.
   */
  private static byte[][] invertTables(byte[][] tables) {
    byte[][] inv = new byte[tables.length][];
    for (int i = 0; i < tables.length; ++i) {
      inv[i] = new byte[tables[i].length];
      for (int j = 0; j < tables[i].length; ++j) {
        // Requires each row to hold distinct values within the row's range; for example {2,0,1,3}
        // inverts to {1,2,0,3}.
        inv[i][tables[i][j]] = (byte) j;
      }
    }
    return inv;
  }

  /**
   * The key is expanded once here; each later block reuses roundKeys.
   */
  public BlockInputStream(InputStream in, int rounds, byte[] key, byte[][] invertedDecMemTables) {
    super(in);
    this.rounds = rounds;
    this.roundKeys = DecryptTables.expandKey(key, rounds);
    this.invTables = invertTables(invertedDecMemTables);
  }

  @Override
  public int read(byte[] b, int off, int len) throws IOException {
    // fill runs before every byte, so the copy crosses block boundaries on its own.
    for (int i = off; i < off+len; ++i) {
      fill();
      if (position >= limit) {
        // we're done, so return how many bytes were actually receieved
        if (i == off)
          return -1; // read() returns -1 if no bytes could be read
        // Equals i - off; with off=2, len=10 and a stop at i=5 this gives 3.
        return len - ((off+len) - i);  // how many bytes were actually obtained
      }
      // Index is advanced after the copy so position always names the next unread byte.
      b[i] = plain[position++];
    }
    return len;
  }

  @Override
  public int read() throws IOException {
    fill();
    if (position >= limit)
      return -1;
    // Masking maps the byte to 0..255, leaving -1 free to mean end of stream.
    return plain[position++] & 0xFF;
  }

  @Override
  public int read(byte b[]) throws IOException {
    return read(b, 0, b.length);
  }

  @Override
  public long skip(long n) throws IOException {
    long i;
    for (i = 0; i < n; ++i) {
      // Skipping still decrypts every block passed over, one byte at a time.
      if (read() == -1)
        return i;
    }
    return i;
  }

  @Override
  public int available() throws IOException {
    fill();
    // Counts only what is left of the current block; the call may block while fill reads a new
    // one.
    return limit - position;
  }

  @Override
  public void close() throws IOException { super.close();  }

  @Override
  public synchronized void mark(int readlimit)  { }

  @Override
  public synchronized void reset() throws IOException { }

  @Override
  public boolean markSupported() {   return false; }

  /**
   * Loads four big-endian words XORed with the first round keys, runs rounds-1 table rounds, then
   * a final sbox round into decrypted.
   */
  private void decryptBlock(byte[] encBlock, byte[] decrypted) {
    // initialize the state
    state[0] = (encBlock[0] << 24 | (encBlock[1] & 0xFF) << 16 | (encBlock[2] & 0xFF) << 8 | encBlock[3] & 0xFF) ^ roundKeys[0];
    state[1] = (encBlock[4] << 24 | (encBlock[5] & 0xFF) << 16 | (encBlock[6] & 0xFF) << 8 | encBlock[7] & 0xFF) ^ roundKeys[1];
    state[2] = (encBlock[8] << 24 | (encBlock[9] & 0xFF) << 16 | (encBlock[10] & 0xFF) << 8 | encBlock[11] & 0xFF) ^ roundKeys[2];
    state[3] = (encBlock[12] << 24 | (encBlock[13] & 0xFF) << 16 | (encBlock[14] & 0xFF) << 8 | encBlock[15] & 0xFF) ^ roundKeys[3];

    // eki is the next unused round-key word.
    int eki = 4;
    for (int round = 1; round < rounds; ++round) {
      // Each new word takes its byte lanes from state words chosen by invTables rather than a
      // fixed column order.
      int t0 = table0[state[invTables[0][0]] >>> 24] ^
      table1[(state[invTables[1][0]] >>> 16) & 0xFF] ^
      table2[(state[invTables[2][0]] >>> 8)  & 0xFF] ^
      table3[(state[invTables[3][0]])        & 0xFF] ^ roundKeys[eki++];

      int t1 = table0[state[invTables[0][1]] >>> 24] ^
      table1[(state[invTables[1][1]] >>> 16) & 0xFF] ^
      table2[(state[invTables[2][1]] >>> 8)  & 0xFF] ^
      table3[(state[invTables[3][1]])        & 0xFF] ^ roundKeys[eki++];

      int t2 = table0[state[invTables[0][2]] >>> 24] ^
      table1[(state[invTables[1][2]] >>> 16) & 0xFF] ^
      table2[(state[invTables[2][2]] >>> 8)  & 0xFF] ^
      table3[(state[invTables[3][2]])        & 0xFF] ^ roundKeys[eki++];

      int t3 = table0[state[invTables[0][3]] >>> 24] ^
      table1[(state[invTables[1][3]] >>> 16) & 0xFF] ^
      table2[(state[invTables[2][3]] >>> 8)  & 0xFF] ^
      table3[(state[invTables[3][3]])        & 0xFF] ^ roundKeys[eki++];

      // State is replaced only after all four words exist, because each one reads the old state.
      state[0] = t0;
      state[1] = t1;
      state[2] = t2;
      state[3] = t3;
    } // final round
    int k = roundKeys[eki];

    // The byte cast keeps only the low eight bits, so each output byte meets just its matching
    // byte of k.
    decrypted[0] = (byte) ((sbox[state[invTables[0][0]] >>> 24] ^ (k >>> 24)));
    decrypted[1] = (byte) ((sbox[(state[invTables[1][0]] >>> 16) & 0xFF] ^ (k >>> 16)));
    decrypted[2] = (byte) ((sbox[(state[invTables[2][0]] >>> 8)  & 0xFF] ^ (k >>> 8)));
    decrypted[3] = (byte) (sbox[(state[invTables[3][0]])        & 0xFF] ^ k);

    k = roundKeys[eki+1];
    decrypted[4]  = (byte) ((sbox[state[invTables[0][1]] >>> 24] ^ (k >>> 24)));
    decrypted[5]  = (byte) ((sbox[(state[invTables[1][1]] >>> 16) & 0xFF] ^ (k >>> 16)));
    decrypted[6]  = (byte) ((sbox[(state[invTables[2][1]] >>> 8)  & 0xFF] ^ (k >>> 8)));
    decrypted[7]  = (byte) (sbox[(state[invTables[3][1]])        & 0xFF] ^ k);

    k = roundKeys[eki+2];
    decrypted[8]  = (byte) ((sbox[state[invTables[0][2]] >>> 24] ^ (k >>> 24)));
    decrypted[9]  = (byte) ((sbox[(state[invTables[1][2]] >>> 16) & 0xFF] ^ (k >>> 16)));
    decrypted[10] = (byte) ((sbox[(state[invTables[2][2]] >>> 8)  & 0xFF] ^ (k >>> 8)));
    decrypted[11] = (byte) (sbox[(state[invTables[3][2]])        & 0xFF] ^ k);

    k = roundKeys[eki+3];
    decrypted[12] = (byte) ((sbox[state[invTables[0][3]] >>> 24] ^ (k >>> 24)));
    decrypted[13] = (byte) ((sbox[(state[invTables[1][3]] >>> 16) & 0xFF] ^ (k >>> 16)));
    decrypted[14] = (byte) ((sbox[(state[invTables[2][3]] >>> 8)  & 0xFF] ^ (k >>> 8)));
    decrypted[15] = (byte) (sbox[(state[invTables[3][3]])        & 0xFF] ^ k);
  }

  /** call this before read(). fills the buffer with the next block of plaintext data */
  private int fill() throws IOException {
    // try to read a byte, it will be kept in the (nextByte >= 0) case
    if (nextByte == Integer.MAX_VALUE)
      nextByte = in.read();

    // A trimmed last block leaves position at limit below 16, so no further block is read and
    // reads report -1.
    if (position == 16) {
      block[0] = (byte) nextByte;
      if (nextByte < 0) {
        throw new IllegalStateException("unexpected block size");
      }
  
      // try to read until it's one block long or the stream ends
      int len;
      // Loops because one in.read call may return fewer bytes than asked.
      for (len = 1; len < 16; ) {
        int r = in.read(block, len, 16 - len);
        if (r <= 0) break;
        len += r;
      }
  
      // decrypt the block
      if (len < 16)
        throw new IllegalStateException("unexpected block size");
      decryptBlock(block, plain);
  
      // read one byte ahead to see if this is the end or not
      nextByte = in.read();
      position = 0;
      // A middle block yields all 16 bytes; in the last one a final byte of 4 gives limit 12.
      limit = (nextByte >= 0) ? 16 : 16 - (plain[15] & 0xFF);
    }
    return limit;
  }
}
