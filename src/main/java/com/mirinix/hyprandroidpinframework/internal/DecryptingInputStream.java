/*
 * Decrypts the wrapped stream in 8-byte blocks with a Feistel cipher of XTEA shape, chaining
 * blocks CBC-style when mode is 3. The constructor derives four 32-bit subkeys from the first two
 * key ints and quant. read, skip and available pull bytes through fillBlock, which keeps the same
 * one-byte lookahead and padding rule as AesInputStream. decryptBlock works in place on block,
 * keeping the ciphertext aside first for chaining.
 */
package com.mirinix.hyprandroidpinframework.internal;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Extend FilterInputStream, decrypts the wrapped input stream in 8-byte blocks with an XTEA-style
 * cipher, optionally in CBC mode.
 */
public class DecryptingInputStream extends FilterInputStream {
  private int nextByte = Integer.MAX_VALUE;
  private byte[] block = new byte[8];
  private byte[] iv = new byte[8];
  /**
   * Holds the ciphertext of the block being decrypted; it becomes iv for the next block, since
   * block is overwritten in place.
   */
  private byte[] savedIv = new byte[8];
  private int pos = 8;
  private int blockLength = 8;

  private int rounds;
  private int mode;
  private int key0, key1, key2, key3;

  /**
   * The product is about 40503, beyond short range, so the cast leaves -25033 and DELTA is
   * negative wherever used.
   */
  private static final short DELTA =
      (short) ((Math.sqrt(5) - 1) * Math.pow(2, 15)); // sqrt(5) - 1 as Q15

  @Override
  public int read() throws IOException {
    fillBlock();
    if (pos >= blockLength) return -1;
    return block[pos++] & 0xff;
  }

  @Override
  public int read(byte[] buf, int ofs, int len) throws IOException {
    int end = ofs + len;
    for (int i = ofs; i < end; i++) {
      fillBlock();
      if (pos >= blockLength) return (i == ofs) ? -1 : len - (end - i);
      buf[i] = block[pos++];
    }
    return len;
  }

  public DecryptingInputStream(
      InputStream s, int[] key, int quant, byte[] initVector, int rounds, int mode)
      throws IOException {
    super(s);
    // Example: 3 becomes 5 and 32 becomes 16.
    this.rounds = Math.min(Math.max(rounds, 5), 16); // clamp from 5..16
    this.mode = mode;

    if (mode == 3) // initialize IV, if mode is CBC mode
      System.arraycopy(initVector, 0, iv, 0, 8);
    // Only key[0] and key[1] are read, packed high then low into 64 bits.
    long tempKey = ((long) key[0] & 0xffffffffL) << 32 | (long) key[1] & 0xffffffffL;
    if (quant == 0x00) {
      key0 = (int) tempKey;
      key1 = (int) ((tempKey >> 3) * DELTA >> 32);
      key2 = (int) (tempKey >> 32);
      key3 = (int) ((tempKey >> 3) + DELTA);
    } else {
      key0 = (int) tempKey;
      // The cast applies before the multiply, so this is the low word times quant, wrapping at 32
      // bits.
      key1 = (int) tempKey * quant;
      key2 = (int) tempKey ^ quant;
      key3 = (int) (tempKey >> 32);
    }
  }

  /**
   * Same as AesInputStream.fillBlock with 8-byte blocks: a final plaintext byte of 0x03 gives
   * blockLength 5.
   */
  private int fillBlock() throws IOException {
    // read block if we're at the start of it

    if (nextByte == Integer.MAX_VALUE) nextByte = in.read();
    if (pos == 8) {

      block[0] = (byte) nextByte;
      if (nextByte < 0) throw new IllegalStateException("unexpected block size");

      int offset = 1;
      do {
        int count = in.read(block, offset, 8 - offset);
        if (count <= 0) break;
        offset += count;
      } while (offset < 8);
      if (offset < 8) throw new IllegalStateException("unexpected block size");

      decryptBlock();
      nextByte = in.read();

      pos = 0;
      blockLength = (nextByte < 0) ? 8 - (block[7] & 0xff) : 8;
    }

    return blockLength;
  }

  /**
   * Decrypts the current block in place with an XTEA-style round function; in CBC mode the result
   * is XORed with the previous ciphertext block.
   */
  private void decryptBlock() {
    if (mode == 3) System.arraycopy(block, 0, savedIv, 0, block.length);

    // The masks stop sign extension, so + joins the non-overlapping bytes like |.
    int v0 =
        (block[0] << 24 & 0xff000000)
            + (block[1] << 16 & 0x00ff0000)
            + (block[2] << 8 & 0x0000ff00)
            + (block[3] & 0x000000ff);
    int v1 =
        (block[4] << 24 & 0xff000000)
            + (block[5] << 16 & 0x00ff0000)
            + (block[6] << 8 & 0x0000ff00)
            + (block[7] & 0x000000ff);

    // The multiplier rounds - i counts down from rounds to 1; all int arithmetic wraps mod 2^32.
    for (int i = 0; i < rounds; i++) {
      v1 -= ((rounds - i) * DELTA + v0) ^ ((v0 << 4) + key2) ^ ((v0 >>> 5) + key3);
      v0 -= ((v1 << 4) + key0) ^ (DELTA * (rounds - i) + v1) ^ ((v1 >>> 5) + key1);
    }

    block[0] = (byte) (v0 >> 24);
    block[1] = (byte) (v0 >> 16);
    block[2] = (byte) (v0 >> 8);
    block[3] = (byte) v0;
    block[4] = (byte) (v1 >> 24);
    block[5] = (byte) (v1 >> 16);
    block[6] = (byte) (v1 >> 8);
    block[7] = (byte) v1;

    if (mode == 3) {
      // XOR with the previous ciphertext, or initVector for the first block, then keep this
      // ciphertext for the next block.
      for (int j = 0; j < 8; j++) block[j] ^= iv[j];
      System.arraycopy(savedIv, 0, iv, 0, savedIv.length);
    }
  }

  @Override
  public int available() throws IOException {
    fillBlock();
    return blockLength - pos;
  }

  @Override
  public boolean markSupported() {
    return false;
  }

  @Override
  public long skip(long num) throws IOException {
    long count = 0;
    while (count < num && read() != -1) count++;
    return count;
  }
}
