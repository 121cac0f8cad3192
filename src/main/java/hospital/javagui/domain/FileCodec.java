package hospital.javagui.domain;

import java.util.Base64;

/**
 * Text codec of the project file and the registration code: Base64 without line breaks, so a
 * reader that joins the file's lines gets the same text back.
 */
public final class FileCodec {

    private FileCodec() {
    }

    public static String encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }

    public static byte[] decode(String text) {
        return Base64.getDecoder().decode(text);
    }
}
