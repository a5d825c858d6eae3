/*
 * Decodes a wrapped byte stream in blocks of 4 to 8 bytes by XORing each block with bytes of a
 * long state word, using the same lookahead and trailing-padding scheme as BlockCipherInputStream.
 * The state and key arrays come from LongStateMixer.initState, seeded with the constructor
 * arguments. Before each block, mix advances them while blockPhase cycles 0, 1, 2, 3, so blocks
 * must be decoded in stream order.
 */
package com.mirinix.hyprandroidfingerprintframework.internal;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class VariableBlockInputStream
    extends FilterInputStream
{
    private byte[] block;
    /**
     * Selects which of the four state words the next block uses; it wraps back to 0 after 3.
     */
    private short blockPhase;
    private final int blockSize;
    private int pendingByte = Integer.MAX_VALUE;
    private int blockPos;
    private int blockLimit;

    private long[] state;
    private long[] key;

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

    public VariableBlockInputStream(InputStream stream, int key1, int key2, short streamId, int fingerprintSeeder, int blockSizeSeeder)
        throws IOException
    {
        super(stream);
        // Clamps streamId into 4..8, so 2 becomes 4 and 6 stays 6; the block size is also mixed
        // into the state seed.
        blockSize = Math.max(Math.min(8, streamId), 4);
        block = new byte[blockSize];
        state = new long[4];
        key = new long[4];
        blockPos = blockSize;
        blockLimit = blockSize;

        state = LongStateMixer.initState(key1 ^ blockSizeSeeder, blockSize ^ blockSizeSeeder);
        key = LongStateMixer.initState(key2 ^ blockSizeSeeder, fingerprintSeeder ^ blockSizeSeeder);
    }

    private void refillBlock()
    {
        LongStateMixer.mix(state, key, blockPhase);

        for (int i = 0; i < blockSize; ++i)
        {
            // i << 3 gives shifts of 0, 8, 16 and so on, so block byte i takes byte i of
            // state[blockPhase] counting from the least significant end.
            block[i] ^= (byte)(state[(int)blockPhase] >> (i << 3) & 0xff);
        }

        blockPhase = (short) ((blockPhase + 1) % 4);
    }
    private int fillBuffer()
        throws IOException
    {
        if (pendingByte == Integer.MAX_VALUE)
        {
            pendingByte = in.read();
        }

        if (blockPos == blockSize)
        {

            // The byte read ahead becomes the first byte of the new block; -1 here means the
            // stream ended where a block was due.
            block[0] = (byte)pendingByte;
            if (pendingByte < 0)
            {
                throw new IllegalStateException("unexpected block size");
            }

            int totalChunkSize = 1;
            do
            {
                int chunkSize = in.read(block, totalChunkSize, blockSize - totalChunkSize);
                if (chunkSize <= 0)
                {
                    break;
                }
                totalChunkSize += chunkSize;
            }
            while (totalChunkSize < blockSize);

            if (totalChunkSize < blockSize)
            {
                throw new IllegalStateException("unexpected block size");
            }
            refillBlock();

            // Reading one byte ahead shows whether this block is the last.
            pendingByte = in.read();
            blockPos = 0;

            // For example, blockSize 6 with a last byte of 2 gives blockLimit 4, which hides the
            // final two bytes.
            if (pendingByte < 0)
            {
                // we got an end of block count
                blockLimit = blockSize - (block[blockSize - 1] & 0xff);
            }
            else
            {
                blockLimit = blockSize;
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
        // Skips by calling read, so skipped bytes still advance the state.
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
