/*
 * Exercises the palette decoding path. Image bytes or a cached serialized palette go through
 * PaletteStreamDecoder, which hands the stream either to the counting bitmap decoder or to
 * SerializedPaletteDecoder, and a palette built with the eight custom targets comes out. The tests
 * also cover the encoder's cache round trip, the slot rules of PaletteSlotArray and its pool, and
 * PaletteTarget's size request and callback. JUnit creates a new instance for each test, so
 * bitmapDecodes counts only the current test's image decodes.
 */
package com.ixlerel.dev477263.app838005;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v7.graphics.Palette;
import android.support.v7.graphics.Target;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.request.target.SizeReadyCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PaletteTest {

    /**
     * The expected targets in their expected order; getTargets has to return exactly this list.
     */
    private static final List<Target> CUSTOM_TARGETS = Arrays.asList(CustomPaletteTargets.FIRST,
            CustomPaletteTargets.SECOND, CustomPaletteTargets.THIRD, CustomPaletteTargets.FOURTH,
            CustomPaletteTargets.FIFTH, CustomPaletteTargets.SIXTH, CustomPaletteTargets.SEVENTH,
            CustomPaletteTargets.EIGHTH);

    /** Decodes image bytes with BitmapFactory, counting its calls. */
    private int bitmapDecodes;
    /**
     * The counter lets the tests prove that cached bytes never reach BitmapFactory; the width and
     * height arguments are ignored.
     */
    private final ResourceDecoder<InputStream, Bitmap> bitmapDecoder = new ResourceDecoder<InputStream, Bitmap>() {
        @Override
        public Resource<Bitmap> decode(InputStream source, int width, int height) {
            // The counter goes up before decoding, so a decode that then fails still counts, which
            // the empty-stream test relies on.
            bitmapDecodes++;
            return new SimpleResource<>(BitmapFactory.decodeStream(source));
        }

        @Override
        public String getId() {
            return "bitmap";
        }
    };

    /**
     * As the tests show, a stream whose first byte is 0x00 goes to the serialized decoder, and
     * anything else, including an empty stream, goes to the bitmap decoder.
     */
    private final PaletteStreamDecoder decoder =
            new PaletteStreamDecoder(new SerializedPaletteDecoder(), bitmapDecoder);

    /** A PNG of four colour bands. */
    private static byte[] png(int... colors) {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 40; y++) {
            for (int x = 0; x < 40; x++) {
                // Row y takes colour y*n/40, so n colours form n equal horizontal bands: with four
                // colours, rows 0-9 get the first colour, rows 10-19 the second, and so on. An
                // empty argument list throws ArrayIndexOutOfBoundsException.
                bitmap.setPixel(x, y, colors[y * colors.length / 40]);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the decoded pixels match the bands exactly; the quality argument has
        // no effect for PNG.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private Palette decode(byte[] bytes) throws IOException {
        // get unwraps the Resource; 40x40 is passed as the requested size, but the counting
        // decoder does not use it.
        return decoder.decode(new ByteArrayInputStream(bytes), 40, 40).get();
    }

    @Test
    public void decodesAnImageWithTheEightTargets() throws IOException {
        // Light vibrant, vibrant, muted and dark vibrant bands.
        Palette palette = decode(png(Color.rgb(250, 180, 180), Color.rgb(230, 40, 40), Color.rgb(110, 130, 110),
                Color.rgb(20, 20, 90)));
        assertEquals(CUSTOM_TARGETS, palette.getTargets());
        assertEquals(4, palette.getSwatches().size());
        // As a worked reading: FIRST takes the light band (red 250), THIRD the saturated red band
        // (green 40), SIXTH the muted band (green 130), and SEVENTH the dark blue band (blue 90).
        assertTrue(Color.red(palette.getSwatchForTarget(CustomPaletteTargets.FIRST).getRgb()) > 240);
        assertTrue(Color.green(palette.getSwatchForTarget(CustomPaletteTargets.THIRD).getRgb()) < 60);
        assertTrue(Color.green(palette.getSwatchForTarget(CustomPaletteTargets.SIXTH).getRgb()) > 120);
        assertTrue(Color.blue(palette.getSwatchForTarget(CustomPaletteTargets.SEVENTH).getRgb()) > 80);
    }

    @Test
    public void onlyFilteredColoursAreRebuiltWithoutFilters() throws IOException {
        // Black and white alone are filtered out, so the palette is built again without filters.
        Palette palette = decode(png(Color.BLACK, Color.WHITE));
        // Two swatches prove that the rebuild without filters kept both black and white.
        assertEquals(2, palette.getSwatches().size());
    }

    @Test
    public void cachedPaletteDecodesToAnEqualPalette() throws IOException {
        Palette palette = decode(png(Color.rgb(230, 40, 40), Color.rgb(40, 40, 200), Color.rgb(20, 60, 20)));
        ByteArrayOutputStream cache = new ByteArrayOutputStream();
        assertTrue(new PaletteStreamEncoder(new SerializedPaletteEncoder())
                .encode(new SimpleResource<>(palette), cache));
        // The encoder starts its output with a 0x00 byte, which is how the decoder tells a cache
        // entry from image bytes.
        assertEquals(0x00, cache.toByteArray()[0]);

        Palette cached = decode(cache.toByteArray());
        // The swatches and each target's chosen swatch have to survive the round trip, and
        // assertSame shows that the targets come back as the same CustomPaletteTargets instances.
        assertEquals(palette.getSwatches(), cached.getSwatches());
        for (int i = 0; i < CUSTOM_TARGETS.size(); i++) {
            Target target = CUSTOM_TARGETS.get(i);
            assertSame(target, cached.getTargets().get(i));
            assertEquals(palette.getSwatchForTarget(target), cached.getSwatchForTarget(target));
        }
        // Only the first decode reached BitmapFactory; the cached bytes did not.
        assertEquals(1, bitmapDecodes);
    }

    @Test
    public void emptyStreamIsImageDataAndABadCacheEntryFails() throws IOException {
        // An empty stream is taken as image data.
        try {
            // Whether this throws is not asserted; the test only checks that the bitmap decoder
            // was reached once.
            decode(new byte[0]);
        }
        catch (RuntimeException expected) {
            // BitmapFactory gives no bitmap for no bytes.
        }
        assertEquals(1, bitmapDecodes);

        try {
            // 0x00 followed by junk goes to the serialized decoder, which has to fail with
            // IOException and must not fall back to BitmapFactory.
            decode(new byte[]{0x00, 1, 2, 3});
            fail();
        }
        catch (IOException expected) {
            assertEquals(1, bitmapDecodes);
        }
    }

    @Test
    public void slotsKeepTheirRules() throws IOException {
        Palette palette = decode(png(Color.rgb(230, 40, 40), Color.rgb(40, 40, 200)));
        PaletteSlotArray slots = new PaletteSlotArray(4);
        // Indices outside 0 to capacity-1 are ignored without throwing, so size stays 0.
        slots.put(-1, palette);
        slots.put(4, palette);
        assertEquals(0, slots.size);
        assertNull(slots.get(0));

        // size is the highest index written plus one, and writing null does not shrink it: writing
        // index 2 and then null there leaves size 3.
        slots.put(2, palette);
        slots.put(2, null);
        assertEquals(3, slots.size);
        assertNull(slots.get(2));

        PaletteSlotArray same = new PaletteSlotArray(4);
        same.put(2, palette);
        same.put(2, null);
        // equals and hashCode depend on size and slot contents, and toString lists every slot
        // below size.
        assertEquals(slots, same);
        assertEquals(slots.hashCode(), same.hashCode());
        assertEquals(PaletteSlotArray.class.getName() + "{0:null, 1:null, 2:null}", slots.toString());
        same.put(0, palette);
        // One differing slot below size is enough to break equality.
        assertFalse(slots.equals(same));
    }

    @Test
    public void poolHandsOutArraysThatHoldPalettesAndTakesThemBackEmpty() throws IOException {
        Palette palette = decode(png(Color.rgb(230, 40, 40), Color.rgb(40, 40, 200)));
        PaletteSlotArrayPool pool = new PaletteSlotArrayPool();
        // acquire returns Object, hence the cast; the fresh array has at least ten slots, since
        // index 9 is accepted.
        PaletteSlotArray array = (PaletteSlotArray) pool.acquire();
        array.put(9, palette);
        assertSame(palette, array.get(9));

        // release resets size to 0 and nulls every slot before the array goes back into the pool.
        pool.release(array);
        assertEquals(0, array.size);
        assertNull(array.slots[9]);
        // The released array is handed out first; once it is taken, the next acquire creates a new
        // one.
        assertSame(array, pool.acquire());
        assertNotSame(array, pool.acquire());
    }

    @Test
    public void targetAsksForTheOriginalSizeAndPassesTheResultOn() throws IOException {
        // Single-element arrays let the anonymous callbacks store results that the test can then
        // read.
        final Palette[] ready = new Palette[1];
        PaletteTarget target = new PaletteTarget(new PaletteCallback() {
            @Override
            public void onPaletteReady(Palette palette) {
                ready[0] = palette;
            }

            @Override
            public void onPaletteReady(Palette palette, android.view.View view, int position) {
                // A target built with only a callback must never use the overload that takes a
                // view and a position.
                fail();
            }
        });
        final int[] size = new int[2];
        target.getSize(new SizeReadyCallback() {
            @Override
            public void onSizeReady(int width, int height) {
                size[0] = width;
                size[1] = height;
            }
        });
        // Integer.MIN_VALUE is Glide's SIZE_ORIGINAL, which asks for the image at its own size.
        assertEquals(Integer.MIN_VALUE, size[0]);
        assertEquals(Integer.MIN_VALUE, size[1]);

        Palette palette = decode(png(Color.rgb(230, 40, 40)));
        // The animation argument is null; the palette has to reach the one-argument callback as
        // the same instance.
        target.onResourceReady(palette, null);
        assertSame(palette, ready[0]);
    }
}
