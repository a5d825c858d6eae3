/*
 * Decrypts the wrapped stream in 16-byte blocks with a table-driven AES inverse cipher and serves
 * the plaintext through read, skip and available. Each of these calls fillBlock, which loads and
 * decrypts a new block once the previous one is used up, then reads one byte ahead to learn
 * whether that block was the last. On the last block the final plaintext byte is taken as a
 * padding count. Round keys come from AesTables.expandDecryptKey. Which column each row byte is
 * taken from comes from inverting the ivTables rows.
 */
package com.mirinix.hyprandroidpinframework.internal;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Extend FilterInputStream, decrypts the wrapped input stream in 16-byte AES blocks. */
public class AesInputStream extends FilterInputStream {
  private final int[] state = new int[4];
  private final byte[] block = new byte[16];
  private final byte[] out = new byte[16];
  /**
   * One byte read ahead of the current block; Integer.MAX_VALUE means nothing has been read yet, a
   * value read() never returns.
   */
  private int nextByte = Integer.MAX_VALUE;
  private final int[] roundKeys;
  private final byte[][] invKeys;
  private final int rounds;
  /**
   * Starting at 16 makes the first fillBlock call load a block.
   */
  private int pos = 16;
  private int outLength = 16;
  private static final byte[] INV_SBOX = AesTables.INV_SBOX;
  private static final int[] T0 = AesTables.T0;
  private static final int[] T1 = AesTables.T1;
  private static final int[] T2 = AesTables.T2;
  private static final int[] T3 = AesTables.T3;

  /**
   * Returns outLength, loading the next block only when pos has reached 16; after a short final
   * block pos stays at outLength, so later calls load nothing more.
   */
  private int fillBlock() throws IOException {
    // read block if we're at the start of it
    if (nextByte == Integer.MAX_VALUE) nextByte = in.read();
    if (pos == 16) {
      block[0] = (byte) nextByte;
      // No byte where a block should start, as with an empty stream or a fully consumed final
      // block of 16 real bytes, ends in an exception rather than -1.
      if (nextByte < 0) throw new IllegalStateException("unexpected block size");
      int offset = 1;
      do {
        // read may return fewer bytes than asked, so keep reading until 16 are in or the stream
        // ends.
        int count = in.read(block, offset, 16 - offset);
        if (count <= 0) break;
        offset += count;
      } while (offset < 16);

      if (offset < 16) throw new IllegalStateException("unexpected block size");

      decryptBlock(block, out);
      // The lookahead tells whether this block is the last, which decides whether padding is
      // removed.
      nextByte = in.read();

      pos = 0;
      // Example: a final plaintext byte of 0x05 gives outLength 11.
      outLength = (nextByte < 0) ? 16 - (out[15] & 0xff) : 16;
    }

    return outLength;
  }

  @Override
  public int read() throws IOException {
    fillBlock();
    if (pos >= outLength) {
      return -1;
    } else {
      return out[pos++] & 0xff;
    }
  }

  @Override
  public int read(byte[] buffer) throws IOException {
    return read(buffer, 0, buffer.length);
  }

  @Override
  public int read(byte[] buffer, int offset, int length) throws IOException {
    // Copies byte by byte through fillBlock so a request can cross block boundaries; with 20 asked
    // and 12 left it returns 20 - (end - i) = 12, and -1 only if nothing was copied.
    int end = offset + length;
    int i;

    for (i = offset; i < end; i++) {
      fillBlock();
      if (pos >= outLength) {
        if (i == offset) return -1;
        return length - (end - i);
      }

      buffer[i] = out[pos++];
    }

    return length;
  }

  private void decryptBlock(byte[] in, byte[] decoded) {
    int offset = 0;
    byte[] row0, row1, row2, row3;

    // Big-endian packing; the top byte needs no mask because shifting by 24 drops its sign bits.
    int b0 =
        (in[offset++] << 24)
            | ((in[offset++] & 0xff) << 16)
            | ((in[offset++] & 0xff) << 8)
            | (in[offset++] & 0xff);
    int b1 =
        (in[offset++] << 24)
            | ((in[offset++] & 0xff) << 16)
            | ((in[offset++] & 0xff) << 8)
            | (in[offset++] & 0xff);
    int b2 =
        (in[offset++] << 24)
            | ((in[offset++] & 0xff) << 16)
            | ((in[offset++] & 0xff) << 8)
            | (in[offset++] & 0xff);
    int b3 =
        (in[offset++] << 24)
            | ((in[offset++] & 0xff) << 16)
            | ((in[offset++] & 0xff) << 8)
            | (in[offset++] & 0xff);

    // Initial AddRoundKey with the first four decryption key words, which are the last encryption
    // round key.
    state[0] = b0 ^ roundKeys[0];
    state[1] = b1 ^ roundKeys[1];
    state[2] = b2 ^ roundKeys[2];
    state[3] = b3 ^ roundKeys[3];

    offset = 4;

    // rounds - 1 full rounds; each T lookup applies the inverse S-box and InvMixColumns to one
    // byte, and round key words follow four at a time.
    for (int roundIdx = 1; roundIdx < rounds; roundIdx++) {
      // Compute the whole round before updating the state
      row0 = invKeys[0];
      row1 = invKeys[1];
      row2 = invKeys[2];
      row3 = invKeys[3];
      // Byte r of new column c comes from byte r of column invKeys[r][c], so the inverted tables
      // decide the row shifts.
      int res0 =
          T0[state[row0[0]] >>> 24]
              ^ T1[state[row1[0]] >>> 16 & 0xff]
              ^ T2[state[row2[0]] >>> 8 & 0xff]
              ^ T3[state[row3[0]] & 0xff]
              ^ roundKeys[offset];

      int res1 =
          T0[state[row0[1]] >>> 24]
              ^ T1[state[row1[1]] >>> 16 & 0xff]
              ^ T2[state[row2[1]] >>> 8 & 0xff]
              ^ T3[state[row3[1]] & 0xff]
              ^ roundKeys[offset + 1];

      int res2 =
          T0[state[row0[2]] >>> 24]
              ^ T1[state[row1[2]] >>> 16 & 0xff]
              ^ T2[state[row2[2]] >>> 8 & 0xff]
              ^ T3[state[row3[2]] & 0xff]
              ^ roundKeys[offset + 2];

      int res3 =
          T0[state[row0[3]] >>> 24]
              ^ T1[state[row1[3]] >>> 16 & 0xff]
              ^ T2[state[row2[3]] >>> 8 & 0xff]
              ^ T3[state[row3[3]] & 0xff]
              ^ roundKeys[offset + 3];

      state[0] = res0;
      state[1] = res1;
      state[2] = res2;
      state[3] = res3;
      offset += 4;
    }

    // The final round has no InvMixColumns: INV_SBOX then the last key word, and the byte cast
    // keeps only the low 8 bits of the shifted subKey.
    int subKey = roundKeys[offset];

    row0 = invKeys[0];
    row1 = invKeys[1];
    row2 = invKeys[2];
    row3 = invKeys[3];

    decoded[0] = (byte) ((INV_SBOX[state[row0[0]] >>> 24] ^ subKey >>> 24));
    decoded[1] = (byte) ((INV_SBOX[state[row1[0]] >>> 16 & 0xff] ^ subKey >>> 16));
    decoded[2] = (byte) ((INV_SBOX[state[row2[0]] >>> 8 & 0xff] ^ subKey >>> 8));
    decoded[3] = (byte) ((INV_SBOX[state[row3[0]] & 0xff] ^ subKey));

    subKey = roundKeys[offset + 1];

    decoded[4] = (byte) ((INV_SBOX[state[row0[1]] >>> 24] ^ subKey >>> 24));
    decoded[5] = (byte) ((INV_SBOX[state[row1[1]] >>> 16 & 0xff] ^ subKey >>> 16));
    decoded[6] = (byte) ((INV_SBOX[state[row2[1]] >>> 8 & 0xff] ^ subKey >>> 8));
    decoded[7] = (byte) ((subKey ^ INV_SBOX[state[row3[1]] & 0xff]));

    subKey = roundKeys[offset + 2];

    decoded[8] = (byte) ((INV_SBOX[state[row0[2]] >>> 24] ^ subKey >>> 24));
    decoded[9] = (byte) ((INV_SBOX[state[row1[2]] >>> 16 & 0xff] ^ subKey >>> 16));
    decoded[10] = (byte) ((INV_SBOX[state[row2[2]] >>> 8 & 0xff] ^ subKey >>> 8));
    decoded[11] = (byte) ((subKey ^ INV_SBOX[state[row3[2]] & 0xff]));

    subKey = roundKeys[offset + 3];

    decoded[12] = (byte) ((INV_SBOX[state[row0[3]] >>> 24] ^ subKey >>> 24));
    decoded[13] = (byte) ((INV_SBOX[state[row1[3]] >>> 16 & 0xff] ^ subKey >>> 16));
    decoded[14] = (byte) ((INV_SBOX[state[row2[3]] >>> 8 & 0xff] ^ subKey >>> 8));
    decoded[15] = (byte) ((subKey ^ INV_SBOX[state[row3[3]] & 0xff]));
  }

  /**
   * The key must be 16 bytes or expandDecryptKey throws; decryptBlock reads invKeys[0..3][0..3] as
   * column indices, so ivTables needs four rows that each permute 0 to 3.
   */
  public AesInputStream(
      InputStream inputStream, int numRounds, byte[] decryptionKey, byte[][] ivTables) {
    super(inputStream);
    rounds = numRounds;
    roundKeys = AesTables.expandDecryptKey(decryptionKey, numRounds);
    invKeys = invertTables(ivTables);
  }

  /** Given byte permutation tables, returns the inverse permutation of each table. */
  private static byte[][] invertTables(byte[][] tables) {
    byte[][] invTables = new byte[tables.length][];
    for (int i = 0; i < tables.length; i++) {
      invTables[i] = new byte[tables[i].length];
      // Value j goes to the index the row holds at j: {2,0,3,1} inverts to {1,3,0,2}; out-of-range
      // entries throw, and with duplicates the later j wins.
      for (int j = 0; j < tables[i].length; j++) invTables[i][tables[i][j]] = (byte) j;
    }
    return invTables;
  }

  @Override
  public int available() throws IOException {
    // Counts only the unread bytes of the current block, not the rest of the stream.
    fillBlock();
    return outLength - pos;
  }

  @Override
  public void close() throws IOException {
    super.close();
  }

  /**
   * mark and reset both do nothing, so a reset never rewinds.
   */
  @Override
  public synchronized void mark(int readlimit) {
    // unsupported
  }

  @Override
  public boolean markSupported() {
    return false;
  }

  @Override
  public synchronized void reset() throws IOException {
    // unsupported
  }

  @Override
  public long skip(long byteCount) throws IOException {
    // Decrypts and discards one byte at a time, stopping early at end of stream.
    long count = 0;
    while (count < byteCount && read() != -1) count++;
    return count;
  }
}
