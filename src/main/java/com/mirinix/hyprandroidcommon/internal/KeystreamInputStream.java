package com.mirinix.hyprandroidcommon.internal;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class KeystreamInputStream extends FilterInputStream {
  private byte[] buffer;
  private int pos;
  private int limit; // end of the valid bytes in the buffer
  private int nextByte = Integer.MAX_VALUE;
  private final int blockSize;
  private short index;
  private long[] maskA;
  private long[] maskB;

  public KeystreamInputStream(InputStream in, int keyA, int keyB, short requestedBlockSize, int paramB, int xorMask) throws IOException {
    super(in);
    blockSize = Math.min(Math.max(requestedBlockSize, 4), 8);
    buffer = new byte[blockSize];
    maskA = new long[4];
    maskB = new long[4];

    pos = blockSize;
    limit = blockSize;

    maskA = KeystreamGenerator.createState((keyA ^ xorMask), (blockSize ^ xorMask));
    maskB = KeystreamGenerator.createState((keyB ^ xorMask), (paramB ^ xorMask));
  }

  @Override
  public int read() throws IOException {
    fill();
    if (pos >= limit)
      return -1;
    return buffer[pos++] & 0xFF;
  }

  @Override
  public int read(byte[] b, int off, int len) throws IOException {
    for (int i = off; i < off+len; ++i) {
      fill();
      if (pos >= limit) {
        // We're done, so return how many bytes were actually received
        if (i == off)
          return -1;
        return len - ((off+len) - i);  // How many bytes were actually obtained
      }
      b[i] = buffer[pos++];
    }
    return len;
  }

  private void refill() {
    KeystreamGenerator.advance(maskA, maskB, index);
    for (int i = 0; i < blockSize; ++i) {
      buffer[i] ^= (maskA[index] >> (i << 3)) & 0xFF;
    }

    // Advance the index modulo 4
    index = (short) ((index + 1) % 4);
  }

  private int fill() throws IOException {
    // Try to read a byte, this might be the end of the stream
    if (nextByte == Integer.MAX_VALUE)
      nextByte = in.read();

    if (pos == blockSize) {
      buffer[0] = (byte) nextByte;
      if (nextByte < 0) {
        throw new IllegalStateException("unexpected block size");
      }

      // Read until it's a full block or the stream ends
      int len;
      for (len = 1; len < blockSize; ) {
        int r = in.read(buffer, len, blockSize - len);
        if (r <= 0) break;
        len += r;
      }

      // The stream ended in the middle of a block
      if (len < blockSize)
        throw new IllegalStateException("unexpected block size");

      refill();

      // Read one byte ahead to detect the end of the stream
      nextByte = in.read();
      pos = 0;
      // the last block carries its padding length in its last byte
      limit = (nextByte >= 0) ? blockSize : blockSize - (buffer[blockSize - 1] & 0xFF);
    }

    return limit;
  }

  @Override
  public int available() throws IOException {
    fill();
    return limit - pos;
  }

  @Override
  public boolean markSupported() {
    return false;
  }

  @Override
  public long skip(long n) throws IOException {
    long i;
    for (i = 0; i < n; ++i) {
      if (read() == -1)
        return i;
    }
    return i;
  }
}
