/*
 * Base for block codecs that write output into a growable byte buffer and hand it back through
 * readResults. decode resets state, feeds the whole input to the subclass's encode step, signals
 * end of input, then copies everything written into an array of size pos. pos marks where the
 * subclass writes and readPos where reading resumes. The buffer becomes null once it has been
 * fully read.
 */
package codec;

import text.StringBytes;

public abstract class BaseCodec {
    protected int pos;
    protected boolean eof;
    protected final int lineLength;
    protected int modulus;
    protected int currentLinePos;
    protected final byte pad = '=';
    private final int unencodedBlockSize;
    private final int encodedBlockSize;
    private final int chunkSeparatorLength;
    protected byte[] buffer;
    private int readPos;

    protected BaseCodec(int unencodedBlockSize, int encodedBlockSize, int lineLength, int chunkSeparatorLength) {
        this.unencodedBlockSize = unencodedBlockSize;
        this.encodedBlockSize = encodedBlockSize;
        // A line length is kept only when both it and the separator length are positive, and it is
        // rounded down to whole encoded blocks: 78 with block size 4 gives 76. Otherwise it is 0.
        int linLength = lineLength > 0 && chunkSeparatorLength > 0 ? lineLength / encodedBlockSize * encodedBlockSize : 0;
        this.lineLength = linLength;
        this.chunkSeparatorLength = chunkSeparatorLength;
    }

    /**
     * <p>保证有指定的长度.</p>
     *
     * @param size 所请求的尺寸
     */
    protected void ensureBufferSize(int size) {
        // The first call allocates the default 8192 bytes; later calls double the buffer once and
        // keep its contents, for example from 8192 to 16384.
        if ((buffer == null) || (buffer.length < pos + size)) {
            resizeBuffer();
        }
    }

    /**
     * 返回缓冲区中可读取的字节数.
     *
     * @return 可读取的字节数
     */
    int available() {
        return buffer != null ? pos - readPos : 0;
    }

    private void reset() {
        buffer = null;
        pos = 0;
        readPos = 0;
        currentLinePos = 0;
        modulus = 0;
        eof = false;
    }

    /**
     * 用数据调整缓冲区的大小。
     */
    private void resizeBuffer() {
        if (buffer == null) {
            buffer = new byte[getDefaultBufferSize()];
            pos = 0;
            readPos = 0;
        } else {
            byte[] b = new byte[buffer.length * 2];
            System.arraycopy(buffer, 0, b, 0, buffer.length);
            buffer = b;
        }
    }

    int readResults(byte[] b, int bPos, int bAvail) {
        if (buffer != null) {
            int len = Math.min(available(), bAvail);
            // Copies at most bAvail unread bytes and advances readPos. Once every written byte has
            // been read the buffer is dropped, so the next write allocates a fresh one.
            System.arraycopy(buffer, readPos, b, bPos, len);
            readPos += len;
            if (readPos >= pos) {
                buffer = null;
            }
            return len;
        } else {
            // With no buffer, -1 means end of input was reached and 0 means output may still come.
            return eof ? -1 : 0;
        }
    }

    public byte[] decode(byte[] pArray) {
        reset();
        // Null or empty input is returned as it came, the same array, without calling the
        // subclass.
        if (pArray == null || pArray.length == 0) {
            return pArray;
        }
        encode(pArray, 0, pArray.length);
        // -1 marks the end of the input
        encode(pArray, 0, -1);
        // The result is sized to pos, the count written since reset, and readResults fills it from
        // the start.
        byte[] result = new byte[pos];
        readResults(result, 0, result.length);
        return result;
    }

    abstract void encode(byte[] pb, int i, int length);

    protected abstract boolean isInAlphabet(byte octet);

    protected boolean containsAlphabetOrPad(byte[] arrayOctet) {
        if (arrayOctet == null) {
            return false;
        }
        for (byte element : arrayOctet) {
            // Returns on the first byte that is the pad character or in the alphabet; an empty
            // array gives false.
            if (pad == element || isInAlphabet(element)) {
                return true;
            }
        }
        return false;
    }

    public byte[] decodeString(String pArray) {
        return decode(StringBytes.toBytes(pArray));
    }

    protected int getDefaultBufferSize() {
        return 8192;
    }
}
