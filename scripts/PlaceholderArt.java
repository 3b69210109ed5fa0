import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

/**
 * Writes the placeholder art of the buttons that show an image alone: one solid circle each, in
 * its own colour, with the short word of what the button does, 48 dp at xhdpi. Run from the
 * project root:
 * java scripts/PlaceholderArt.java
 */
public class PlaceholderArt {
    private static final int SIZE = 96;

    public static void main(String[] args) throws Exception {
        write("ic_play", 0xD17B64, "Play");
        write("ic_music", 0x965FDD, "Music");
        write("ic_music_background", 0xB57B44, "Bg", "music");
        write("ic_info", 0xBF5944, "Info");
        write("ic_next", 0xBAB04C, "Next");
        write("ic_previous", 0x71CEAA, "Back");
        write("ic_share", 0x9F6ACB, "Share");
        write("ic_download", 0x4388D8, "Download");
        write("excelicon", 0x76E2CD, "Web");
    }

    private static void write(String name, int rgb, String... lines) throws Exception {
        BufferedImage image = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        Color fill = new Color(rgb);
        g.setColor(fill);
        g.fillOval(0, 0, SIZE, SIZE);
        // dark text on a light fill, white text on a dark one
        double luminance = 0.299 * fill.getRed() + 0.587 * fill.getGreen() + 0.114 * fill.getBlue();
        g.setColor(luminance > 150 ? Color.BLACK : Color.WHITE);
        // the largest bold type up to 26 px whose longest line fits across the circle
        FontMetrics metrics;
        int size = 27;
        do {
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, --size));
            metrics = g.getFontMetrics();
        } while (widest(metrics, lines) > SIZE - 10);
        int lineHeight = metrics.getAscent();
        int y = (SIZE - lineHeight * lines.length) / 2 + lineHeight;
        for (String line : lines) {
            g.drawString(line, (SIZE - metrics.stringWidth(line)) / 2, y - 2);
            y += lineHeight;
        }
        g.dispose();
        ImageIO.write(image, "png", new File("src/main/res/drawable-xhdpi/" + name + ".png"));
    }

    private static int widest(FontMetrics metrics, String[] lines) {
        int widest = 0;
        for (String line : lines) {
            widest = Math.max(widest, metrics.stringWidth(line));
        }
        return widest;
    }
}
