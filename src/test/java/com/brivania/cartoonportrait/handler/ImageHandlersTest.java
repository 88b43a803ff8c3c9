package com.brivania.cartoonportrait.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageHandlersTest {
    private static final int BACKGROUND = 0xFFE4EAF0;
    private static final int FIGURE = 0xFFB03A2E;

    /** A figure (head and body) on a plain background, or the background alone. */
    private static Bitmap picture(boolean withFigure) {
        int w = 120, h = 160;
        int[] px = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                boolean head = (x - 60) * (x - 60) + (y - 50) * (y - 50) < 18 * 18;
                boolean body = x >= 35 && x < 85 && y >= 68 && y < 150;
                px[y * w + x] = withFigure && (head || body) ? FIGURE : BACKGROUND;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** The picture saved as the crop screen saves it, a PNG in the cache folder. */
    private static String saved(Bitmap bitmap) throws Exception {
        File file = File.createTempFile("crop", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    private static Object[] matting(Bitmap bitmap, String path) {
        Object[] result = new Object[2];
        MattingImageHandler.getInstance().wholeBodyMatting(bitmap, path, (code, bm) -> {
            result[0] = code;
            result[1] = bm;
        });
        return result;
    }

    private static Object[] convert2D(Bitmap bitmap) throws InterruptedException {
        Object[] result = new Object[2];
        ImageHandler.getInstance().convert2D(bitmap, false, (code, bm) -> {
            result[0] = code;
            result[1] = bm;
        });
        long end = System.currentTimeMillis() + 10000;
        while (result[0] == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result;
    }

    @Test
    public void loadModelsCopiesTheModelsFromAssets() {
        Application app = RuntimeEnvironment.getApplication();
        MattingImageHandler matting = MattingImageHandler.getInstance();
        ImageHandler cartoon = ImageHandler.getInstance();
        matting.release();
        cartoon.release();
        matting.loadModels(app);
        cartoon.loadModels(app);
        assertFalse(matting.isLoading());
        assertFalse(cartoon.isLoading());
        for (String model : new String[]{"face_det_super", "face_alignment", "seg", "segh", "mattings2", "cartoon", "pho2cart"}) {
            assertTrue(model, new File(app.getCacheDir(), model + ".mnn").length() > 0);
        }
    }

    @Test
    public void wholeBodyMattingKeepsTheFigureAndClearsTheBackground() throws Exception {
        String path = saved(picture(true));
        Object[] result = matting(BitmapFactory.decodeFile(path), path);
        assertEquals(1, result[0]);
        Bitmap cut = (Bitmap) result[1];
        assertNotNull(cut);
        // the screen reads the cut-out back from the path it passed
        for (Bitmap bitmap : new Bitmap[]{cut, BitmapFactory.decodeFile(path)}) {
            assertEquals(FIGURE, bitmap.getPixel(60, 50));
            assertEquals(FIGURE, bitmap.getPixel(60, 120));
            assertEquals(0, Color.alpha(bitmap.getPixel(5, 5)));
            assertEquals(0, Color.alpha(bitmap.getPixel(20, 100)));
            assertEquals(0, Color.alpha(bitmap.getPixel(100, 155)));
        }
    }

    @Test
    public void wholeBodyMattingFindsNothingOnABlankPicture() throws Exception {
        String path = saved(picture(false));
        long length = new File(path).length();
        Object[] result = matting(BitmapFactory.decodeFile(path), path);
        assertEquals(0, result[0]);
        assertNull(result[1]);
        assertEquals(length, new File(path).length());
    }

    @Test
    public void wholeBodyMattingFailsWhenTheResultCannotBeWritten() {
        String folder = RuntimeEnvironment.getApplication().getCacheDir().getPath();
        Object[] result = matting(picture(true), folder);
        assertEquals(-999, result[0]);
        assertNull(result[1]);
    }

    @Test
    public void convert2DGivesACartoonOfTheFigure() throws Exception {
        Object[] result = convert2D(picture(true));
        assertEquals(1, result[0]);
        Bitmap cartoon = (Bitmap) result[1];
        assertEquals(512, cartoon.getWidth());
        assertEquals(512, cartoon.getHeight());
        int figure = cartoon.getPixel(256, 380);
        int background = cartoon.getPixel(10, 10);
        assertTrue(Color.red(figure) > Color.green(figure) + 60);
        assertTrue(Color.green(background) > Color.green(figure) + 60);
        assertTrue(figure != FIGURE && background != BACKGROUND);
    }

    @Test
    public void convert2DFindsNoFaceOnABlankPicture() throws Exception {
        Object[] result = convert2D(picture(false));
        assertEquals(0, result[0]);
    }
}
