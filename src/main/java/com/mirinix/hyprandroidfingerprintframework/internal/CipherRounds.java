/*
 * Runs a Feistel network on a 64-bit block held as two ints. Each round XORs one half with a round
 * key, mixes the bytes of that value through four 256-entry tables and swaps the halves, and the
 * last two keys are XORed in at the end. With magic false, the key array is reversed in place for
 * the call and reversed back afterwards, so the same loop decrypts.
 */
package com.mirinix.hyprandroidfingerprintframework.internal;

public class CipherRounds
{
    private static void reverse(int[] arr)
    {
        for (int i = 0; i < (arr.length / 2); i++)
        {
            int tmp = arr[i];
            arr[i] = arr[(arr.length - i) - 1];
            arr[(arr.length - i) - 1] = tmp;
        }
    }

    public static void processBlock(
        int i,
        int j,
        boolean magic,
        int hiddenMagic,
        int aMagicArray[],
        int aMultiMagicArray2[][],
        int result[])
    {
        if (!magic)
        {
            reverse(aMagicArray);
        }

        for (int index = 0; index < hiddenMagic; ++index)
        {
            int l1 = i ^ aMagicArray[index];
            i = j ^ ((aMultiMagicArray2[0][l1 >>> 24] + aMultiMagicArray2[1][l1 >>> 16 & 0xff]
                ^ aMultiMagicArray2[2][l1 >>> 8 & 0xff]) + aMultiMagicArray2[3][l1 & 0xff]);
            j = l1;
        }

        i ^= aMagicArray[aMagicArray.length - 2];
        j ^= aMagicArray[aMagicArray.length - 1];

        if (!magic)
        {
            reverse(aMagicArray);
        }

        result[0] = j;
        result[1] = i;
    }
}
