// Replacement for the GIF library's drawable (its decoder is native-only): shows the file's first frame,
// decoded by BitmapFactory, without animating.
package pl.droidsonroids.gif;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.File;
import java.io.IOException;

public class GifDrawable extends BitmapDrawable {

    public GifDrawable(File file) throws IOException {
        super(null, decode(file));
    }

    private static Bitmap decode(File file) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) throw new IOException("not a decodable image: " + file);
        return bitmap;
    }

    /** A single frame has nothing to loop. */
    public void setLoopCount(int loopCount) {
    }
}
