/*
 * Checks the two array helpers: initRand must return exactly the requested length with each value
 * between 0 and max inclusive, and clone must give a different array object holding the same
 * values.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class BibliothequeTest
{
    @Test
    void initRandDonneLaTailleEtDesValeursEntre0EtMax() {
        int[] tableau = Bibliotheque.initRand(200, 9);
        assertEquals(200, tableau.length);
        for (int valeur : tableau) {
            assertTrue(valeur >= 0 && valeur <= 9, "hors de 0..9 : " + valeur);
        }
    }

    @Test
    void cloneCopieLesValeursDansUnAutreTableau() {
        int[] tableau = {3, 1, 2};
        int[] copie = Bibliotheque.clone(tableau);
        // Equal values alone would also pass if clone returned its own argument, so identity is
        // checked first.
        assertNotSame(tableau, copie);
        assertArrayEquals(tableau, copie);
    }
}
