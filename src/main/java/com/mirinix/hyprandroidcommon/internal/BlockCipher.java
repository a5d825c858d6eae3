/*
 * Encrypts or decrypts one 64-bit block held as two int halves through a Feistel network,
 * reversing the caller's subkey array in place for decryption and restoring it before returning.
 */
package com.mirinix.hyprandroidcommon.internal;

//Helper class for Blowfish
public class BlockCipher {
    public static void processBlock(int block0, int block1, boolean forEncrypt, int rounds, int[] key, int[][] sBoxes, int[] result){
        // decryption runs the subkeys in reverse order
        if (!forEncrypt){
            reverseKeys(key);
        }

        int i=0;
        while (i < rounds){
            int tmp = block0 ^ key[i];
            // Each byte of tmp, from high to low, indexes S-boxes 0 to 3.
            int sum = sBoxes[0][tmp>>>24] + sBoxes[1][(tmp>>>16)&0xFF];
            block0 = block1 ^ (sBoxes[2][(tmp>>>8)&0xFF] ^ sum) + sBoxes[3][tmp&0xFF];
            i++;
            block1 = tmp;
        }
        // The last two subkeys whiten the halves after all rounds.
        block0 ^= key[key.length - 2];
        block1 ^= key[key.length - 1];

        if (!forEncrypt){
            reverseKeys(key);
        }

        // Halves are written swapped, undoing the swap made by the final round.
        result[0] = block1;
        result[1] = block0;
    }
    private static void reverseKeys(int[] key){
        for (int j=0; j < (key.length/2); j++){
            int temp = key[j];
            key[j]=key[key.length - j - 1];
            key[key.length - j - 1] = temp;
        }
    }
}
