package cn.melmemex.imgmatting.util;

/**
 * 封装 Android 端的 Base64 编解码逻辑
 */
public class Base64Utils {

    private static final int BASE64_ALPHABET_SIZE = 64;
    private static final int ASCII_SIZE = 128;
    private static final char PAD_CHAR = '=';
    /**
     * Covers ASCII only. Entries stay -1 for chars outside the alphabet, and isBase64Char relies
     * on that.
     */
    private static final byte[] DECODE_TABLE = new byte[ASCII_SIZE];
    private static final char[] ENCODE_TABLE = new char[BASE64_ALPHABET_SIZE];
    private static final boolean URL_SAFE = false; // 默认标准 Base64
    private static final int BITS_PER_BYTE = 8;
    private static final int SIX_BITS = 6;
    private static final int NIBBLE_BITS = 4;
    private static final int BITS_PER_NIBBLE_PAIR = 16;
    private static final int BITS_PER_GROUP = 24; // 3 bytes per group (3 × 8 bits)
    /**
     * Mask for the top bit of a byte; -128 is 0x80 as a signed byte.
     */
    private static final int SIGN_BIT = -128;

    static {
        // Initialize decode table with -1 (invalid)
        for (int i = 0; i < ASCII_SIZE; i++) {
            DECODE_TABLE[i] = -1;
        }

        // Build decode table
        for (int i = 'Z'; i >= 'A'; --i) {
            // Alphabet order is A-Z, a-z, 0-9, '+', '/', giving values 0..63, e.g. 'a' maps to 26
            // and '0' to 52.
            DECODE_TABLE[i] = (byte) (i - 'A');
        }
        for (int i = 'z'; i >= 'a'; --i) {
            DECODE_TABLE[i] = (byte) (i - 'a' + 26);
        }
        for (int i = '9'; i >= '0'; --i) {
            DECODE_TABLE[i] = (byte) (i - '0' + 52);
        }

        // Standard Base64 uses + and /
        DECODE_TABLE['+'] = 62;
        DECODE_TABLE['/'] = 63;

        // Build encode table
        for (int i = 0; i <= 25; i++) {
            // Must list the same order as DECODE_TABLE, so that encode and decode are inverses.
            ENCODE_TABLE[i] = (char) ('A' + i);
        }
        for (int i = 0, j = 26; i <= 25; i++, j++) {
            ENCODE_TABLE[j] = (char) ('a' + i);
        }
        for (int i = 0, j = 52; i <= 9; i++, j++) {
            ENCODE_TABLE[j] = (char) ('0' + i);
        }
        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }

    /**
     * 将字符串解码为Base64字节数组
     *
     * @param data Base64编码的字符串数据
     * @return 解码后的字节数组，输入为null或不是合法的Base64时返回null，输入为空字符串时返回空数组
     */
    public static byte[] decode(String data) {
        if (data == null) {
            return null;
        }

        // Works on a copy. Whitespace removal compacts it in place, so only the first len chars
        // are meaningful afterwards.
        char[] base64Data = data.toCharArray();
        // 移除空白字符（空格、制表符、换行符）
        int len = removeWhitespace(base64Data);

        // 验证输入长度必须是4的倍数
        if (len % 4 != 0) {
            return null;
        }

        int numberQuadruple = (len / 4);
        // Empty or all-whitespace input gives an empty array, not null.
        if (numberQuadruple == 0) {
            return new byte[0];
        }

        // 计算结果数组长度
        int result_len = 3 * numberQuadruple;
        byte decodedData[] = new byte[result_len];

        int base64Data_index = 0;
        int decodedData_index = 0;

        // 处理除最后一组外的所有四元组
        for (int i = 0; i < numberQuadruple - 1; i++) {
            // 安全地获取四个Base64字符
            char next_char = base64Data[base64Data_index++];
            if (!isBase64Char(next_char)) {
                return null;
            }
            // The check above guarantees the char is below 128, so it can index DECODE_TABLE.
            int char1_index = next_char;

            next_char = base64Data[base64Data_index++];
            if (!isBase64Char(next_char)) {
                return null;
            }
            int char2_index = next_char;

            next_char = base64Data[base64Data_index++];
            if (!isBase64Char(next_char)) {
                return null;
            }

            int char3_index = next_char;

            next_char = base64Data[base64Data_index++];
            if (!isBase64Char(next_char)) {
                return null;
            }
            int char4_index = next_char;

            // 解码并重组字节
            byte char1 = DECODE_TABLE[char1_index];
            byte char2 = DECODE_TABLE[char2_index];
            byte char3 = DECODE_TABLE[char3_index];
            byte char4 = DECODE_TABLE[char4_index];

            // 四个6位值重组为三个字节
            decodedData[decodedData_index++] = (byte) ((char1 << 2) | (char2 >> 4));
            decodedData[decodedData_index++] = (byte) (((char2 & 0xf) << 4) | ((char3 >> 2) & 0xf));
            decodedData[decodedData_index++] = (byte) ((char3 << 6) | char4);
        }

        // 处理最后一组四元组（可能包含填充符'='）

        // The first two chars of the last group must be Base64 characters
        char next_char = base64Data[base64Data_index++];
        if (!isBase64Char(next_char)) {
            return null;
        }
        int char1_index = next_char;

        next_char = base64Data[base64Data_index++];
        if (!isBase64Char(next_char)) {
            return null;
        }
        int char2_index = next_char;

        byte char1 = DECODE_TABLE[char1_index];
        byte char2 = DECODE_TABLE[char2_index];

        // The last two chars may be '=', so they are not checked against the alphabet yet.
        char char3_value = base64Data[base64Data_index++];
        char char4_value = base64Data[base64Data_index++];

        // No padding: the last group yields three bytes
        if (isBase64Char(char3_value) && isBase64Char(char4_value)) {
            byte char3 = DECODE_TABLE[char3_value];
            byte char4 = DECODE_TABLE[char4_value];
            decodedData[decodedData_index++] = (byte) ((char1 << 2) | (char2 >> 4));
            decodedData[decodedData_index++] = (byte) (((char2 & 0xf) << 4) | ((char3 >> 2) & 0xf));
            decodedData[decodedData_index] = (byte) (char4 | (char3 << 6));
            return decodedData;
        }

        // Two pad chars: the last group yields one byte
        if (isPadChar(char3_value) && isPadChar(char4_value)) {
            // With "==", the low 4 bits of the second char carry no data and must be zero. "QQ=="
            // gives 0x41, while "QR==" is rejected.
            if ((char2 & 0xf) != 0) {
                return null;
            }
            // Keeps the bytes already written plus one.
            byte[] shortData = new byte[decodedData_index + 1];
            System.arraycopy(decodedData, 0, shortData, 0, decodedData_index);
            shortData[decodedData_index] = (byte) ((char1 << 2) | (char2 >> 4));
            return shortData;
        }

        // One pad char: the last group yields two bytes
        if (isBase64Char(char3_value) && isPadChar(char4_value)) {
            byte char3 = DECODE_TABLE[char3_value];
            // With a single '=', the low 2 bits of the third char carry no data and must be zero.
            if ((char3 & 0x3) != 0) {
                return null;
            }
            byte[] shortData = new byte[decodedData_index + 2];
            System.arraycopy(decodedData, 0, shortData, 0, decodedData_index);
            shortData[decodedData_index] = (byte) ((char1 << 2) | (char2 >> 4));
            shortData[decodedData_index + 1] = (byte) (((char3 >> 2) & 0xf) | ((char2 & 0xf) << 4));
            return shortData;
        }

        // Any other ending, such as '=' followed by a data char, is rejected.
        return null;
    }

    /**
     * 将字节数组编码为Base64字符串
     *
     * @param binaryData 要编码的字节数组
     * @return 编码后的Base64字符串，输入为null时返回null，输入空数组时返回空字符串
     */
    public static String encode(byte[] binaryData) {
        if (binaryData == null) {
            return null;
        }

        int lengthDataBits = binaryData.length * BITS_PER_BYTE;
        if (lengthDataBits == 0) {
            return "";
        }

        // The remainder is 0, 8 or 16 bits: full groups only, or one or two trailing bytes.
        int fewerThan24bits = lengthDataBits % BITS_PER_GROUP;

        int numTriplets = lengthDataBits / BITS_PER_GROUP;

        // Four chars per started 3-byte group, e.g. 4 bytes give (1 + 1) * 4 = 8 chars.
        int encodedDataLength = (numTriplets + (fewerThan24bits != 0 ? 1 : 0)) * 4;
        char encodedData[] = new char[encodedDataLength];

        int encoded_index = 0;
        int data_index = 0;

        // Encode the groups
        for (int i = 0; i < numTriplets; ++i) {
            byte val1 = binaryData[data_index++];
            byte val2 = binaryData[data_index++];
            byte val3 = binaryData[data_index++];

            byte temp = (byte) (val2 & 0xf);
            byte temp2 = (byte) (val1 & 0x3);

            // Get top bits
            byte val1Saved = (byte) ((val1 & SIGN_BIT) == 0 ? val1 >> 2 : (val1) >> 2 ^ 0xc0);
            byte val2Saved = (byte) ((val2 & SIGN_BIT) == 0 ? val2 >> 4 : val2 >> 4 ^ 0xf0);
            byte val3Saved = (byte) ((val3 & SIGN_BIT) == 0 ? val3 >> 6 : val3 >> 6 ^ 0xfc);

            encodedData[encoded_index] = ENCODE_TABLE[val1Saved];
            // The second char takes the low 2 bits of byte 1 above the high 4 bits of byte 2.
            encodedData[encoded_index + 1] = ENCODE_TABLE[val2Saved | (temp2 << 4)];
            encodedData[encoded_index + 2] = ENCODE_TABLE[(temp << 2) | val3Saved];
            // Masks the low 6 bits directly, so a negative byte still gives an index of 0..63.
            encodedData[encoded_index + 3] = ENCODE_TABLE[val3 & 0x3f];

            encoded_index += 4;
        }
        // Pad the final group
        if (fewerThan24bits == 8) {
            byte val1 = binaryData[data_index];
            byte val1Saved = (byte) ((val1 & SIGN_BIT) == 0 ? val1 >> 2 : (val1) >> 2 ^ 0xc0);
            byte temp2 = (byte) (val1 & 0x3);
            encodedData[encoded_index] = ENCODE_TABLE[val1Saved];
            encodedData[encoded_index + 1] = ENCODE_TABLE[temp2 << 4];
            encodedData[encoded_index + 2] = PAD_CHAR;
            encodedData[encoded_index + 3] = PAD_CHAR;
        } else if (fewerThan24bits == BITS_PER_NIBBLE_PAIR) {
            byte val1 = binaryData[data_index];
            data_index++;
            byte val2 = binaryData[data_index];

            byte temp1 = (byte) (val2 & 0xf);
            byte temp2 = (byte) (val1 & 0x3);
            byte val1Saved = (byte) ((val1 & SIGN_BIT) == 0 ? val1 >> 2 : (val1) >> 2 ^ 0xc0);
            byte val2Saved = (byte) ((val2 & SIGN_BIT) == 0 ? val2 >> 4 : val2 >> 4 ^ 0xf0);

            encodedData[encoded_index] = ENCODE_TABLE[val1Saved];
            encodedData[encoded_index + 1] = ENCODE_TABLE[val2Saved | (temp2 << 4)];
            encodedData[encoded_index + 2] = ENCODE_TABLE[(temp1 << 2)];
            encodedData[encoded_index + 3] = PAD_CHAR;
        }
        return new String(encodedData);
    }

    /**
     * Tests a given char for the Base64-allowed character range.
     *
     * @param octet A char to test.
     * @return {@code true} if the char is whitespace, the pad character
     * or a Base64 character, otherwise {@code false}.
     */
    protected static boolean isAllowedChar(final char octet) {
        return (isWhitespace(octet) || isPadChar(octet) || isBase64Char(octet));
    }

    /**
     * Tests a given char for inclusion in base64 alphabet.
     *
     * @param octet A char to test.
     * @return {@code true} if the char is in base64 alphabet.
     */
    protected static boolean isBase64Char(final char octet) {
        // Chars of 128 and above fail the range test first, so DECODE_TABLE is only indexed within
        // bounds.
        return (octet < ASCII_SIZE) && (DECODE_TABLE[octet] != -1);
    }

    /**
     * Tests a given char for pad characters.
     *
     * @param octet A char to test.
     * @return {@code true} if the char equals the
     * {@link #PAD_CHAR PAD_CHAR} character.
     */
    protected static boolean isPadChar(final char octet) {
        return (octet == PAD_CHAR);
    }

    /**
     * Tests a given char for whitespace.
     *
     * @param octet A char to test.
     * @return {@code true} if the char is ASCII whitespace.
     */
    protected static boolean isWhitespace(final char octet) {
        // Only space, CR, LF and tab count as whitespace. Other whitespace chars are treated as
        // data and later rejected.
        return (octet == ' ' || octet == '\r' || octet == '\n' || octet == '\t');
    }

    /**
     * Remove whitespace from an array of chars in place.
     *
     * @param data A char array
     * @return The number of non-whitespace chars now at the start of the array.
     */
    protected static int removeWhitespace(final char[] data) {
        if (data == null) {
            return 0;
        }

        // Use a single pass to collect non-whitespace characters using two indices
        int length = data.length;
        int readIndex = 0; // Index for scanning through input
        int writeIndex = 0; // Index for storing non-whitespace chars

        // Process each character once
        while (readIndex < length) {
            char current = data[readIndex++];
            if (!isWhitespace(current)) {
                data[writeIndex++] = current;
            }
        }

        return writeIndex;
    }
}
