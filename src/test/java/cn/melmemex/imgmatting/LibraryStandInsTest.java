package cn.melmemex.imgmatting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Looper;

import com.github.imageeditor.CropImageView;
import com.github.imageeditor.utils.Matrix3;
import com.github.jalvovia.TaskInfo;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import cn.wandersnail.commons.base.ActivityStack;
import cn.wandersnail.commons.base.CommonsBase;
import cn.wandersnail.commons.base.entity.IntervalTimer;
import cn.wandersnail.commons.util.FileUtils;
import cn.wandersnail.commons.util.k_2;
import cn.wandersnail.http.HttpEntry;
import cn.wandersnail.http.b_2;
import cn.wandersnail.http.callback.RequestCallback;
import cn.wandersnail.http.converter.StringConverter;
import cn.wandersnail.http.download.DownloadInfo;
import cn.wandersnail.http.download.DownloadListener;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * The stand-ins of libraries that can't be had (stubs/java) do their work: MMKV keeps values and honours
 * expiry, easy-http requests reach a server on 127.0.0.1, the commons helpers and the image editor geometry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LibraryStandInsTest {
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mmkvKeepsValuesAndHonoursExpiry() throws Exception {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        MMKV kv = MMKV.mmkvWithID("test", MMKV.MULTI_PROCESS_MODE);
        kv.encode("s", "text");
        kv.encode("l", 42L);
        kv.encode("b", true);
        kv.encode("i", 7);
        kv.encode("set", Collections.singleton("x"));
        kv.encode("bytes", new byte[]{1, 2, 3});
        MMKV again = MMKV.mmkvWithID("test", MMKV.MULTI_PROCESS_MODE);
        assertEquals("text", again.decodeString("s"));
        assertEquals(42L, again.decodeLong("l"));
        assertTrue(again.decodeBool("b"));
        assertEquals(7, again.decodeInt("i"));
        assertEquals(Collections.singleton("x"), again.decodeStringSet("set"));
        assertArrayEquals(new byte[]{1, 2, 3}, again.decodeBytes("bytes"));
        assertEquals(5L, again.decodeLong("missing", 5L));
        assertNull(MMKV.defaultMMKV().decodeString("s"));

        kv.encode("soon", 1L, 1);
        assertEquals(1L, kv.decodeLong("soon"));
        Thread.sleep(1100);
        assertEquals(0L, kv.decodeLong("soon"));
        kv.removeValueForKey("s");
        assertNull(kv.decodeString("s"));
    }

    @Test
    public void httpRequestsAndDownloadReachTheServer() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        List<String> seen = Collections.synchronizedList(new ArrayList<>());
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                + exchange.getRequestHeaders().getFirst("X-Test") + " " + body);
            byte[] out = (exchange.getRequestURI().getPath().equals("/missing") ? "nope" : "hello").getBytes();
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/missing") ? 404 : 200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            b_2 config = new b_2();
            config.b = 5;
            config.c = Collections.singletonMap("X-Test", "yes");
            AtomicReference<String> got = new AtomicReference<>();
            HttpEntry.g().f(config).h(base + "/get?a=1").g(new StringConverter()).a(new RequestCallback<String>() {
                @Override
                public void onResponse(Response<ResponseBody> response, String successBody, String errorBody) {
                    assertTrue(Looper.myLooper() == Looper.getMainLooper());
                    got.set(response.code() + ":" + successBody);
                }

                @Override
                public void onError(Throwable t) {
                    got.set("error " + t);
                }
            });
            idleUntil(() -> got.get() != null);
            assertEquals("200:hello", got.get());

            got.set(null);
            HttpEntry.j().l(base + "/missing").g(config).h(new StringConverter())
                .j(Collections.singletonMap("k", "v")).a(new RequestCallback<String>() {
                    @Override
                    public void onResponse(Response<ResponseBody> response, String successBody, String errorBody) {
                        got.set(response.code() + ":" + successBody + ":" + errorBody);
                    }

                    @Override
                    public void onError(Throwable t) {
                        got.set("error " + t);
                    }
                });
            idleUntil(() -> got.get() != null);
            assertEquals("404:null:nope", got.get());
            assertTrue(seen.contains("GET /get?a=1 yes "));
            assertTrue(seen.contains("POST /missing yes k=v"));

            assertEquals("hello", HttpEntry.h(String.class).h(base + "/sync").g(new StringConverter()).c().b);

            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dl/file.bin");
            List<TaskInfo.State> states = new ArrayList<>();
            HttpEntry.download().create(base + "/file", file.getAbsolutePath()).setListener(new DownloadListener<DownloadInfo>() {
                @Override
                public void onStateChange(DownloadInfo info, Throwable error) {
                    states.add(info.state);
                }

                @Override
                public void onProgress(DownloadInfo info, int progress) {
                }
            }).submit();
            idleUntil(() -> states.contains(TaskInfo.State.COMPLETED) || states.contains(TaskInfo.State.ERROR));
            assertEquals(List.of(TaskInfo.State.START, TaskInfo.State.COMPLETED), states);
            assertEquals(k_2.n("hello"), FileUtils.getMd5(file));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void activityStackFollowsActivities() {
        Application app = RuntimeEnvironment.getApplication();
        CommonsBase.init(app);
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        assertTrue(ActivityStack.getInstance().n());
        assertEquals(first.get(), ActivityStack.getInstance().getTopActivity());
        assertNotNull(ActivityStack.getInstance().getActivity(Activity.class.getName()));
        ActivityStack.getInstance().f("some.OtherActivity");
        assertTrue(first.get().isFinishing());
        first.pause().stop().destroy();
        assertFalse(ActivityStack.getInstance().n());
        assertTrue(ActivityStack.getInstance().g().isEmpty());
        assertEquals(app, ActivityStack.getInstance().getContext());
    }

    @Test
    public void intervalTimerTicksOnTheMainThreadUntilStopped() throws Exception {
        AtomicInteger ticks = new AtomicInteger();
        IntervalTimer timer = new IntervalTimer(true) {
            @Override
            protected void onTick() {
                assertTrue(Looper.myLooper() == Looper.getMainLooper());
                ticks.incrementAndGet();
            }
        };
        timer.start(0, 20);
        idleUntil(() -> ticks.get() >= 3);
        timer.stop();
        int after = ticks.get();
        assertTrue(after >= 3);
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(after, ticks.get());
    }

    @Test
    public void imageEditorGeometry() {
        Matrix m = new Matrix();
        m.setScale(2f, 4f);
        m.postTranslate(10f, 20f);
        float[] values = new float[9];
        m.getValues(values);
        Matrix inverse = new Matrix();
        inverse.setValues(new Matrix3(values).inverseMatrix().toFloatArray());
        float[] point = {30f, 60f};
        inverse.mapPoints(point);
        assertArrayEquals(new float[]{10f, 10f}, point, 1e-4f);

        CropImageView crop = new CropImageView(RuntimeEnvironment.getApplication());
        crop.setRatio(new RectF(0, 0, 400, 300), 1f);
        assertEquals(new RectF(50, 0, 350, 300), crop.getCropRect());
        crop.setRatio(new RectF(0, 0, 400, 300), 2f);
        assertEquals(new RectF(0, 50, 400, 250), crop.getCropRect());
        crop.setRatio(new RectF(0, 0, 400, 300), -1f);
        assertEquals(new RectF(0, 0, 400, 300), crop.getCropRect());
    }
}
