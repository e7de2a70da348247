package com.pritavel.imagesnquotes;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import contentserver.ContentServer;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Test helper: the content server from stubs/, and waiting on the main looper for its answers.
 */
public final class Content {

    /** Starts the content server (once) and gives its base URL, the content_server setting. */
    public static String server() throws Exception {
        String server = RuntimeEnvironment.getApplication().getString(R.string.content_server);
        ContentServer.start(Uri.parse(server).getPort(), new File("stubs/content"));
        return server;
    }

    /**
     * Forgets the roots FileProvider keeps for the app's process, which here would still name an
     * earlier test's folders.
     */
    public static void forgetFileProviderRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Lays the list out and gives the view of its row at position. */
    public static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Runs the main looper until done holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }
}
