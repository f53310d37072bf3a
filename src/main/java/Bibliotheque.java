import java.util.Random;

/**
 * @brief Fonctions utilitaires sur les tableaux d’entiers, utilisées par les programmes de tri.
 */

public class Bibliotheque
{
    static final Random hasard = new Random();

    /**
     * @brief Crée un tableau de taille entiers tirés au hasard entre 0 et max inclus (un nouveau tirage à chaque lancement).
     */
    public static int[] initRand(int taille, int max) {
        int[] tableau = new int[taille];
        for (int i = 0; i < taille; i++) {
            tableau[i] = hasard.nextInt(max + 1);
        }
        return tableau;
    }

    /**
     * @brief Renvoie une copie du tableau : modifier l’une ne touche pas l’autre.
     */
    public static int[] clone(int[] tableau) {
        return tableau.clone();
    }
}
