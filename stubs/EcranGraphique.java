import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagLayout;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * @brief Stand-in for the graphics library that the program was written against: only the members
 * that the program calls, drawing with AWT/Swing.
 *
 * Les dessins vont dans une image cachée ; flush() la recopie dans l’image que montre la fenêtre.
 */

public class EcranGraphique
{
    static BufferedImage image;    /**< image où l’on dessine */
    static BufferedImage affichee; /**< image montrée dans la fenêtre */
    static Graphics2D crayon;
    static JPanel zone;
    static Color couleurFond = Color.BLACK;

    /**
     * @brief Ouvre une fenêtre de largeur x hauteur en (x, y), titrée, contenant une zone de dessin de largeurZone x hauteurZone.
     */
    public static void init(int x, int y, int largeur, int hauteur, int largeurZone, int hauteurZone, String titre) {
        image = new BufferedImage(largeurZone, hauteurZone, BufferedImage.TYPE_INT_RGB);
        affichee = new BufferedImage(largeurZone, hauteurZone, BufferedImage.TYPE_INT_RGB);
        crayon = image.createGraphics();
        crayon.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        crayon.setColor(Color.BLACK);
        try {
            EventQueue.invokeAndWait(() -> {
                zone = new JPanel() {
                    @Override
                    protected void paintComponent(Graphics g) {
                        synchronized (affichee) {
                            g.drawImage(affichee, 0, 0, null);
                        }
                    }
                };
                zone.setPreferredSize(new Dimension(largeurZone, hauteurZone));
                JFrame fenetre = new JFrame(titre);
                fenetre.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                fenetre.setLayout(new GridBagLayout()); // zone centrée dans la fenêtre
                fenetre.add(zone);
                fenetre.setBounds(x, y, largeur, hauteur);
                fenetre.setVisible(true);
            });
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void setClearColor(int r, int g, int b) {
        couleurFond = new Color(r, g, b);
    }

    /**
     * @brief Remplit la zone de dessin avec la couleur de fond.
     */
    public static void clear() {
        Color couleur = crayon.getColor();
        crayon.setColor(couleurFond);
        crayon.fillRect(0, 0, image.getWidth(), image.getHeight());
        crayon.setColor(couleur);
    }

    public static void setColor(int r, int g, int b) {
        crayon.setColor(new Color(r, g, b));
    }

    public static void drawLine(int x1, int y1, int x2, int y2) {
        crayon.drawLine(x1, y1, x2, y2);
    }

    /**
     * @brief Écrit String.format(format, valeurs) avec sa ligne de base en (x, y), en police de taille 7 * police.
     */
    public static void drawText(int x, int y, int police, String format, Object... valeurs) {
        crayon.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 7 * police));
        crayon.drawString(String.format(format, valeurs), x, y);
    }

    /**
     * @brief Montre dans la fenêtre ce qui a été dessiné depuis le dernier flush.
     */
    public static void flush() {
        synchronized (affichee) {
            affichee.getGraphics().drawImage(image, 0, 0, null);
        }
        zone.repaint();
    }

    /**
     * @brief Met le programme en pause pendant ms millisecondes.
     */
    public static void wait(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
