/*
 * Seeds and advances the two four-word long arrays that VariableBlockInputStream uses as its
 * keystream source. initState puts a and b in the high and low halves of word 0 and derives words
 * 1 to 3 by a multiply-xor-shift recurrence. mix writes new state and key words, reduced by
 * 2147483647, at index phase + 3 mod 4.
 */
package com.mirinix.hyprandroidfingerprintframework.internal;

public class LongStateMixer
{

    public static void mix(long[] state, long[] key, int phase)
    {
        long s = state[phase % 4] * 2147483085 + key[(phase + 2) % 4];
        key[(phase + 3) % 4] = (state[(phase + 3) % 4] * 2147483085 + key[(phase + 2) % 4]) / 2147483647;
        state[(phase + 3) % 4] = s % 2147483647;
    }

    public static long[] initState(int a, int b)
    {
        long[] s = new long[4];
        s[0] = ((long)a & 0xffffffffL) << 32 | ((long)b & 0xffffffffL);

        for (int i = 1; i < 4; i++)
        {
            s[i] = 1812433253 * (s[i - 1] ^ (s[i - 1] >> 30)) + i;
        }

        return s;
    }
}
