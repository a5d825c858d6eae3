/*
 * Decrypts a wrapped byte stream in 8-byte blocks and hands out the plaintext through read, read
 * into an array, available and skip, each of which calls fillBuffer first. Each block goes through
 * CipherRounds.processBlock as two big-endian ints, using the key schedule's keys and tables. In
 * mode 2 the output is also XORed with the previous ciphertext block, starting from iv. One byte
 * of lookahead tells fillBuffer which block is last, and that block's final byte gives the count
 * of trailing bytes to hide.
 */
package com.mirinix.hyprandroidfingerprintframework.internal;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BlockCipherInputStream
    extends FilterInputStream
{
    /**
     * Holds the current decrypted block; only bytes blockPos to blockLimit - 1 are still to be
     * returned.
     */
    private byte[] block;
    private int mode;
    // round count handed to the cipher; the block itself is always 8 bytes
    private final int blockSize;
    /**
     * Integer.MAX_VALUE means the lookahead byte has not been read yet; after that it holds the
     * next byte of the wrapped stream, or -1 at its end.
     */
    private int pendingByte = Integer.MAX_VALUE;
    private int blockPos;
    private int blockLimit;

    /**
     * Holds the previous ciphertext block in mode 2, seeded from iv; savedBlock keeps the current
     * ciphertext until it replaces this.
     */
    private byte[] feedback;
    private byte[] savedBlock;
    private int[] halves;

    private KeySchedule keySchedule;

    @Override
    public int read()
        throws IOException
    {
        fillBuffer();

        if (blockPos >= blockLimit)
        {
            return -1;
        }
        else
        {
            return block[blockPos++] & 0xff;
        }
    }

    @Override
    public int read(byte[] buf, int off, int len)
        throws IOException
    {
        int end = off + len;

        for (int index = off; index < end; ++index)
        {
            fillBuffer();

            if (blockPos >= blockLimit)
            {
                if (index == off)  // no data read
                {
                    return -1;
                }
                else
                {
                    return len - (end - index);  // return len - remaining bytes = amount expected read
                }
            }
            else
            {
                buf[index] = block[blockPos++];
            }
        }

        return len;
    }

    public BlockCipherInputStream(InputStream stream, int[] key, byte[] iv, int streamId, boolean decrypt, int input)
        throws IOException
    {
        super(stream);
        // Clamps streamId into 3..16, so 20 becomes 16 and 1 becomes 3.
        blockSize = Math.max(Math.min(16, streamId), 3);
        block = new byte[8];
        feedback = new byte[8];
        savedBlock = new byte[8];
        halves = new int[2];
        blockPos = 8;
        blockLimit = 8;

        mode = input;
        if (input == 2)
        {
            System.arraycopy(iv, 0, feedback, 0, 8);
        }

        keySchedule = new KeySchedule(key, blockSize, true, decrypt);
    }

    private void decryptBlock()
    {
        if (mode == 2)
        {
            // Copies the ciphertext first, because decryption overwrites block in place and this
            // copy must become the next feedback.
            System.arraycopy(block, 0, savedBlock, 0, block.length);
        }
    
        // The masks stop sign extension of the bytes; bytes 0..3 and 4..7 become the left and
        // right halves in big-endian order.
        int i = (block[0] << 24 & 0xff000000) + (block[1] << 16 & 0xff0000) + (block[2] << 8 & 0xff00) + (block[3] & 0xff);
        int j = (block[4] << 24 & 0xff000000) + (block[5] << 16 & 0xff0000) + (block[6] << 8 & 0xff00) + (block[7] & 0xff);

        CipherRounds.processBlock(i, j, false, blockSize, keySchedule.keys, keySchedule.sBoxes, halves);

        i = halves[0];
        j = halves[1];
        block[0] = (byte) (i >> 24);
        block[1] = (byte) (i >> 16);
        block[2] = (byte) (i >> 8);
        block[3] = (byte) i;
        block[4] = (byte) (j >> 24);
        block[5] = (byte) (j >> 16);
        block[6] = (byte) (j >> 8);
        block[7] = (byte) j;

        if (mode == 2)
        {
            for (int k = 0; k < 8; ++k)
            {
                block[k] ^= feedback[k];
            }

            System.arraycopy(savedBlock, 0, feedback, 0, savedBlock.length);
        }
    }

    private int fillBuffer()
        throws IOException
    {
        if (pendingByte == Integer.MAX_VALUE)
        {
            pendingByte = in.read();
        }

        if (blockPos == 8)
        {

            block[0] = (byte)pendingByte;
            if (pendingByte < 0)
            {
                throw new IllegalStateException("unexpected block size");
            }

            int totalChunkSize = 1;
            do
            {
                int chunkSize = in.read(block, totalChunkSize, 8 - totalChunkSize);
                if (chunkSize <= 0)
                {
                    break;
                }
                totalChunkSize += chunkSize;
            }
            while (totalChunkSize < 8);

            if (totalChunkSize < 8)
            {
                throw new IllegalStateException("unexpected block size");
            }

            decryptBlock();

            // Reading one byte ahead is what reveals whether this block is the last one.
            pendingByte = in.read();
            blockPos = 0;

            // For example, a last block ending in 3 gives blockLimit 5, which hides its final
            // three bytes.
            if (pendingByte < 0)
            {
                // we got an end of block count
                blockLimit = 8 - (block[7] & 0xff);
            }
            else
            {
                blockLimit = 8;
            }
        }

        return blockLimit;
    }

    @Override
    public int available()
        throws IOException
    {
        fillBuffer();

        return blockLimit - blockPos;
    }

    @Override
    public boolean markSupported()
    {
        return false;
    }

    @Override
    public long skip(long n)
        throws IOException
    {
        // Skips by calling read, so every skipped byte is still decrypted; returns fewer than n
        // when the stream ends first.
        long count = 0;
        while (count < n)
        {
            if (read() == -1)
            {
                break;
            }
            count++;
        }
        return count;
    }
}
