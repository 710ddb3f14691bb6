/*
 * Holds the buffering shared by block codecs: a subclass's process converts input and appends
 * output to a growable buffer kept in a Context, and readResults drains that buffer. decode runs
 * process over the whole input, runs it again with -1 to flush, then copies out every unread byte.
 */
package app.codec;

import java.util.Arrays;

public abstract class BlockCodec {
    public final int chunkSeparatorLength;
    public final int encodedBlockSize;
    public final int lineLength;
    // '=' padding byte
    public final byte pad = 61;
    public final int unencodedBlockSize;

    public abstract void process(byte[] input, int inPos, int inAvail, Context context);

    public BlockCodec(int unencodedBlockSize, int encodedBlockSize, int lineLength, int chunkSeparatorLength) {
        this.unencodedBlockSize = unencodedBlockSize;
        this.encodedBlockSize = encodedBlockSize;
        // Rounds down to whole encoded blocks, so 77 with blocks of 4 gives 76; if either length
        // is not positive, line breaking is turned off with 0.
        this.lineLength = (lineLength <= 0 || chunkSeparatorLength <= 0) ? 0 : (lineLength / encodedBlockSize) * encodedBlockSize;
        this.chunkSeparatorLength = chunkSeparatorLength;
    }

    public byte[] decode(byte[] input) {
        if (input != null) {
            int length = input.length;
            if (length != 0) {
                int inputLength = input.length;
                if (inputLength != 0) {
                    Context context = new Context();
                    process(input, 0, inputLength, context);
                    // -1 marks the end of input
                    process(input, 0, -1, context);
                    // Sizes the result to the bytes appended but not yet read.
                    byte[] result = new byte[context.pos - context.readPos];
                    readResults(result, 0, result.length, context);
                    return result;
                }
            }
        }
        // Null or empty input comes back as the same reference, unchanged.
        return input;
    }

    public byte[] ensureBufferSize(int size, Context context) {
        byte[] buffer = context.buffer;
        if (buffer == null) {
            // The first call allocates 8192 bytes and resets both indexes; later calls double the
            // array once when pos plus size exceeds it, keeping the existing bytes.
            context.buffer = new byte[8192];
            context.pos = 0;
            context.readPos = 0;
        } else if (buffer.length < context.pos + size) {
            byte[] grown = new byte[buffer.length * 2];
            System.arraycopy(buffer, 0, grown, 0, buffer.length);
            context.buffer = grown;
        }
        return context.buffer;
    }

    public int readResults(byte[] b, int bPos, int bAvail, Context context) {
        if (context.buffer == null) {
            // With nothing buffered, returns -1 once eof is set, else 0.
            return context.eof ? -1 : 0;
        }
        int count = Math.min(context.pos - context.readPos, bAvail);
        System.arraycopy(context.buffer, context.readPos, b, bPos, count);
        context.readPos += count;
        if (context.readPos >= context.pos) {
            // A drained buffer is dropped, so the next ensureBufferSize reallocates and restarts
            // at index 0.
            context.buffer = null;
        }
        return count;
    }

    public static class Context {
        public int ibitWorkArea;
        public byte[] buffer;
        public int pos;
        public int readPos;
        public boolean eof;
        public int currentLinePos;
        public int modulus;

        @Override
        public String toString() {
            String simpleName = Context.class.getSimpleName();
            // lbitWorkArea is always printed as 0, since Context has no such field.
            return String.format("%s[buffer=%s, currentLinePos=%s, eof=%s, ibitWorkArea=%s, lbitWorkArea=%s, modulus=%s, pos=%s, readPos=%s]",
                    simpleName, Arrays.toString(this.buffer), Integer.valueOf(this.currentLinePos), Boolean.valueOf(this.eof),
                    Integer.valueOf(this.ibitWorkArea), Long.valueOf(0L), Integer.valueOf(this.modulus), Integer.valueOf(this.pos),
                    Integer.valueOf(this.readPos));
        }
    }
}
