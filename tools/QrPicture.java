// A picture for the host's file camera (README: start the scanner): a QR code of TEXT as a binary greyscale PGM,
// drawn with ZXing core (served; the build downloads it). A single-file Java program:
//     java -cp ~/.m2/repository/com/google/zxing/core/3.5.4/core-3.5.4.jar tools/QrPicture.java TEXT OUT.pgm
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class QrPicture {
    public static void main(String[] args) throws Exception {
        int size = 240;
        BitMatrix code = new QRCodeWriter().encode(args[0], BarcodeFormat.QR_CODE, size, size);
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(args[1]))) {
            out.write(("P5 " + size + " " + size + " 255\n").getBytes());
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    out.write(code.get(x, y) ? 0 : 255);
                }
            }
        }
    }
}
