/*
 * Builds the AES S-box, its inverse, four rotated InvMixColumns tables and the round constants
 * once at class load, then uses them to expand a 16-byte key. expandKey produces the encryption
 * schedule of (rounds + 1) * 4 words. expandDecryptKey reverses its round order and passes inner
 * words through InvMixColumns, giving the key layout AesInputStream expects. splitBitPairs turns
 * an int into four rows of 2-bit values in the shape AesInputStream's constructor takes.
 */
package com.mirinix.hyprandroidpinframework.internal;

/** Generates tables and expanded keys for the AES block cipher. */
public class AesTables {
  // Tables for fast AES decryption
  static final byte[] SBOX = new byte[256];
  static final byte[] INV_SBOX = new byte[256];
  static final int[] T0 = new int[256];
  static final int[] T1 = new int[256];
  static final int[] T2 = new int[256];
  static final int[] T3 = new int[256];
  // Round constants for AES key expansion
  private static int[] RCON = new int[10];

  static {
    // p walks the powers of 3 through all 255 nonzero field elements and q the matching powers of
    // 1/3, so q is p's inverse at each step.
    byte p = 1, q = 1;

    do {
      // Multiplies p by 3: doubling with 0x1b reduction, then XOR with p.
      p = (byte) (((p & 0x80) != 0 ? 0x1b : 0x00) ^ (p << 0x01) ^ p);

      // These shifts and the 0x09 correction divide q by 3.
      q ^= q << 1;
      q ^= q << 2;
      q ^= q << 4;
      q ^= ((q & 0x80) != 0 ? 0x09 : 0x00);

      // Affine step: 0x63 XOR q and its left rotations by 1 to 4 bits.
      byte xformed =
          (byte)
              (0x63
                  ^ q
                  ^ (q << 1 | (q & 0xff) >> 7)
                  ^ (q << 2 | (q & 0xff) >> 6)
                  ^ (q << 3 | (q & 0xff) >> 5)
                  ^ (q << 4 | (q & 0xff) >> 4));

      SBOX[p & 0xff] = xformed;
    } while ((p & 0xff) != 1);

    // Zero is never visited by the loop, so its entry is set here.
    SBOX[0] = (byte) 0x63; // 0 has no multiplicative inverse
    for (int i = 0; i < 256; i++) {
      // Entries go under the S-box output xs, so T0[y] holds InvMixColumns coefficients of
      // INV_SBOX[y], folding both steps into one lookup.
      int xs = SBOX[i] & 0xff;

      INV_SBOX[xs] = (byte) i;

      // 2i, 4i and 8i in GF(2^8)
      int x2 = i << 1;
      // Doubling reduces by 0x11b on overflow: i = 0x80 gives 0x100 ^ 0x11b = 0x1b.
      x2 = (x2 & 0x100) != 0 ? (x2 ^ 0x11b) : x2;
      int x4 = x2 << 1;
      x4 = (x4 & 0x100) != 0 ? (x4 ^ 0x11b) : x4;
      int x8 = x4 << 1;
      x8 = (x8 & 0x100) != 0 ? (x8 ^ 0x11b) : x8;
      // x9 is 9i; then 14i = 2i^4i^8i, 13i = 9i^4i and 11i = 9i^2i.
      int x9 = x8 ^ i;

      // InvMixColumns coefficients 14, 9, 13, 11
      int word = (x2 ^ x4 ^ x8) << 24 | x9 << 16 | (x9 ^ x4) << 8 | (x9 ^ x2);

      T0[xs] = word;
      // T1 to T3 are the word rotated right by 8, 16 and 24 bits, one per byte position in a
      // column.
      T1[xs] = word >>> 8 | word << 24;
      T2[xs] = word >>> 16 | word << 16;
      T3[xs] = word >>> 24 | word << 8;
    }

    // Powers of 2 reduced by 0x11b, kept in the top byte: 1, 2, ..., 0x80, then 0x1b and 0x36.
    for (int rcon = 0, p1 = 1; rcon < 10; rcon++, p1 <<= 1) {
      p1 = (p1 & 0x100) != 0 ? (p1 ^ 0x11b) : p1;
      RCON[rcon] = p1 << 24;
    }
  }

  /** Splits each byte of the given value into a row of four 2-bit indices. */
  public static byte[][] splitBitPairs(int initVector) {
    // Row step comes from byte step of initVector, lowest byte first, with bit pairs lowest first:
    // byte 0xE4 gives {0, 1, 2, 3}.
    byte[][] ivTables = new byte[4][];

    for (int step = 0; step < 4; step++) {
      int bits = initVector >>> (step << 3);
      ivTables[step] =
          new byte[] {
            (byte) ((bits) & 0x03),
            (byte) ((bits >> 2) & 0x03),
            (byte) ((bits >> 4) & 0x03),
            (byte) ((bits >> 6) & 0x03)
          };
    }

    return ivTables;
  }

  /** Given a 128-bit key, generates the expanded key. */
  public static int[] expandKey(byte[] key, int rounds) throws IllegalArgumentException {
    if (key.length != 16) throw new IllegalArgumentException();

    // 10 rounds give 44 words; RCON has 10 entries, so more than 10 rounds throws
    // ArrayIndexOutOfBoundsException.
    int[] expKey = new int[(rounds + 1) * 4];
    int rcon = 0;

    for (int step = 0, subKey = 0; step < 4; step++, subKey += 4)
      expKey[step] =
          (key[subKey] << 24)
              | ((key[subKey + 1] & 0xff) << 16)
              | ((key[subKey + 2] & 0xff) << 8)
              | (key[subKey + 3] & 0xff);

    // pos counts down from 4, so words 4, 8, 12 and so on get RotWord, SubWord and the next RCON.
    for (int step = 4, pos = 0, width = expKey.length; step < width; step++, pos--) {
      int word = expKey[step - 1];

      if (pos == 0) {
        // Taking bytes in the order 16, 8, 0, 24 rotates the word left by one byte while
        // substituting.
        word =
            ((SBOX[(word >>> 16) & 0xff] << 24)
                    | ((SBOX[(word >>> 8) & 0xff] & 0xff) << 16)
                    | ((SBOX[word & 0xff] & 0xff) << 8)
                    | (SBOX[(word >>> 24)] & 0xff))
                ^ RCON[rcon++];
        pos = 4;
      }

      word ^= expKey[step - 4];
      expKey[step] = word;
    }

    return expKey;
  }

  /**
   * Given a 128-bit key, generates the expanded key for decryption: the round keys in reverse
   * order, with the inner ones passed through InvMixColumns.
   */
  public static int[] expandDecryptKey(byte[] key, int rounds) throws IllegalArgumentException {
    int[] decryptionKey = expandKey(key, rounds);
    if (key.length != 16) throw new IllegalArgumentException();

    // flip around the key
    int[] keyClone = new int[4 * (rounds + 1)];
    int[] tempKey = new int[4];
    for (int bytePos = 0, subKey = rounds * 4; bytePos < 4; bytePos++, subKey++)
      tempKey[bytePos] = decryptionKey[subKey];
    // The first decryption round key is the last encryption round key, words rounds*4 to
    // rounds*4+3.
    keyClone[0] = tempKey[0];
    keyClone[1] = tempKey[1];
    keyClone[2] = tempKey[2];
    keyClone[3] = tempKey[3];

    // Walks rounds rounds-1 down to 1, reading four words forward then stepping eight back per
    // pass.
    int posBefore = (rounds - 1) * 4;
    for (int key_i = 1, pos = 4; key_i < rounds; key_i++) {
      tempKey[0] = decryptionKey[posBefore++];
      // SBOX before T0 cancels the inverse S-box folded into T0, leaving InvMixColumns of the key
      // word, needed because decryptBlock adds inner keys after its combined table step.
      int tempResult = T0[SBOX[(tempKey[0]) >>> 24] & 0xff];
      tempResult ^= T1[SBOX[(tempKey[0] >>> 16) & 0xff] & 0xff];
      tempResult ^= T2[SBOX[(tempKey[0] >>> 8) & 0xff] & 0xff];
      tempResult ^= T3[SBOX[(tempKey[0]) & 0xff] & 0xff];
      keyClone[pos++] = tempResult;

      tempKey[1] = decryptionKey[posBefore++];
      tempResult = T0[SBOX[(tempKey[1]) >>> 24] & 0xff];
      tempResult ^= T1[SBOX[(tempKey[1] >>> 16) & 0xff] & 0xff];
      tempResult ^= T2[SBOX[(tempKey[1] >>> 8) & 0xff] & 0xff];
      tempResult ^= T3[SBOX[(tempKey[1]) & 0xff] & 0xff];
      keyClone[pos++] = tempResult;

      tempKey[2] = decryptionKey[posBefore++];
      tempResult = T0[SBOX[(tempKey[2]) >>> 24] & 0xff];
      tempResult ^= T1[SBOX[(tempKey[2] >>> 16) & 0xff] & 0xff];
      tempResult ^= T2[SBOX[(tempKey[2] >>> 8) & 0xff] & 0xff];
      tempResult ^= T3[SBOX[(tempKey[2]) & 0xff] & 0xff];
      keyClone[pos++] = tempResult;

      tempKey[3] = decryptionKey[posBefore++];
      tempResult = T0[SBOX[(tempKey[3]) >>> 24] & 0xff];
      tempResult ^= T1[SBOX[(tempKey[3] >>> 16) & 0xff] & 0xff];
      tempResult ^= T2[SBOX[(tempKey[3] >>> 8) & 0xff] & 0xff];
      tempResult ^= T3[SBOX[(tempKey[3]) & 0xff] & 0xff];
      keyClone[pos++] = tempResult;

      posBefore -= 8;
    }

    // posBefore has fallen to 0, so the last decryption key is the original key unchanged.
    keyClone[rounds * 4] = decryptionKey[posBefore];
    keyClone[rounds * 4 + 1] = decryptionKey[posBefore + 1];
    keyClone[rounds * 4 + 2] = decryptionKey[posBefore + 2];
    keyClone[rounds * 4 + 3] = decryptionKey[posBefore + 3];

    return keyClone;
  }
}
