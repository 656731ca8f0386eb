// Stand-in for Minecraft's packet byte buffer: big-endian values written, then read in the same order.
package net.minecraft;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

public final class class_2540 {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(this.bytes);
    private DataInputStream in;

    public class_2540 method_52940(double value) {
        try {
            this.out.writeDouble(value);
        } catch (IOException error) {
            throw new UncheckedIOException(error);
        }
        return this;
    }

    public class_2540 method_52941(float value) {
        try {
            this.out.writeFloat(value);
        } catch (IOException error) {
            throw new UncheckedIOException(error);
        }
        return this;
    }

    public double readDouble() {
        try {
            return this.reader().readDouble();
        } catch (IOException error) {
            throw new UncheckedIOException(error);
        }
    }

    public float readFloat() {
        try {
            return this.reader().readFloat();
        } catch (IOException error) {
            throw new UncheckedIOException(error);
        }
    }

    private DataInputStream reader() {
        // Bytes are copied at the first read, so later writes are never read; Minecraft's
        // Netty-backed buffer reads them too.
        if (this.in == null) {
            this.in = new DataInputStream(new ByteArrayInputStream(this.bytes.toByteArray()));
        }
        return this.in;
    }
}
