/*
 * Tests the insertion sort, its search for where a value belongs, and that the lift animation ends
 * on the same pixels as a plain redraw. All tests share one window opened before any of them,
 * since drawing needs the image that init creates.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TriInsertionGraphiqueEnConsoleTest
{
    @BeforeAll
    static void fenetre() {
        // The 660 by 240 drawing area matches the getRGB bounds read below, and white is the
        // colour clear() fills with.
        EcranGraphique.init(50, 50, 700, 320, 660, 240, "Tri par insertion");
        EcranGraphique.setClearColor(255, 255, 255);
    }

    @Test
    void triInsertionTrieParOrdreCroissant() {
        int[] tableau = {20, 10, 20, 30};
        TriInsertionGraphiqueEnConsole.triInsertion(tableau);
        assertArrayEquals(new int[] {10, 20, 20, 30}, tableau);
    }

    @Test
    void remonteeFinitAvecLaCarteASaPlaceEtLesCartesDecalees() {
        // Comme triInsertion avant la remontée de 15 : 15 déjà écrite en 1, 20 et 30 décalées.
        int[] tableau = {10, 15, 20, 30};
        TriInsertionGraphiqueEnConsole.animationRemontee(tableau, 3, 1, 15);
        int[] remontee = EcranGraphique.image.getRGB(0, 0, 660, 240, null, 0, 660);
        EcranGraphique.clear();
        TriInsertionGraphiqueEnConsole.affichage(tableau, TriInsertionGraphiqueEnConsole.px, 120, tableau.length);
        assertArrayEquals(EcranGraphique.image.getRGB(0, 0, 660, 240, null, 0, 660), remontee);
    }

    @Test
    void positionInsertion() {
        // 20 at index 2 goes after 10 and before 30, giving index 1; 10 goes first, and 30 stays
        // at 2.
        assertEquals(1, TriInsertionGraphiqueEnConsole.positionInsertion(20, 2, new int[] {10, 30, 20}));
        assertEquals(0, TriInsertionGraphiqueEnConsole.positionInsertion(10, 2, new int[] {20, 30, 10}));
        assertEquals(2, TriInsertionGraphiqueEnConsole.positionInsertion(30, 2, new int[] {10, 20, 30}));
    }
}
