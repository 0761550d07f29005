// Stand-in for OpenModsLib's ColorUtils: the RGB of the 16 wool colours, 0 white to 15 black.
package openmods.utils;

public class ColorUtils {

    private static final int[] WOOL = {0xF0F0F0, 0xEB8844, 0xC354CD, 0x6689D3, 0xDECF2A, 0x41CD34, 0xD88198,
            0x434343, 0xABABAB, 0x287697, 0x7B2FBE, 0x253192, 0x51301A, 0x3B511A, 0xB3312C, 0x1E1B1B};

    public static ColorMeta vanillaBlockToColor(int meta) {
        return new ColorMeta(WOOL[meta]);
    }

    public static class ColorMeta {

        public final int rgb;

        ColorMeta(int rgb) {
            this.rgb = rgb;
        }
    }
}
