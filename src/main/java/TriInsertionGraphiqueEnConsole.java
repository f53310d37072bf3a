/**
 * @brief Implémente l’algorithme du tri par insertion avec animation graphique. La partie la plus complexe est l’animation de la remontée de la carte au fond du paquet.
 * 
 * Un graphique a été ajouté à ce tri
 */

public class TriInsertionGraphiqueEnConsole
{
    /**
     * Left x of the row of cards; each drawing routine places card i at px + 40 * i and starts the
     * frame 10 pixels further left, so every cell is 40 pixels wide.
     */
    static final int px = 40; /**< abscisse du tableau affiché */
    static final int py = 170;

    /**
     * Draws the frame as two horizontal lines at y - 25 and y + 10 with tableau.length + 1
     * vertical separators, giving one cell per value; the values are written in the current
     * colour.
     */
    static void affichage(int[] tableau, int x, int y) {
        EcranGraphique.drawLine(x - 10, y - 25, x + tableau.length * 40 - 10, y - 25);
        EcranGraphique.drawLine(x - 10, y + 10, x + tableau.length * 40 - 10, y + 10);
        for (int i = 0; i <= tableau.length; i++) {
            EcranGraphique.drawLine(x - 10 + i * 40, y - 25, x - 10 + i * 40, y + 10);
        }
        for (int i = 0; i < tableau.length; i++) {
            EcranGraphique.drawText(x + 40 * i, y, 3, "%d", tableau[i]);
        }
    }

    /**
     * Colours the already sorted prefix (indices below pointeur) green, the card being inserted
     * blue and the rest black; with pointeur equal to tableau.length every card is green.
     */
    static void affichage(int[] tableau, int x, int y, int pointeur) {
        EcranGraphique.setColor(0, 0, 0);
        // Cadre
        EcranGraphique.drawLine(x - 10, y - 25, x + tableau.length * 40 - 10, y - 25);
        EcranGraphique.drawLine(x - 10, y + 10, x + tableau.length * 40 - 10, y + 10);
        for (int i = 0; i <= tableau.length; i++) {
            EcranGraphique.drawLine(x - 10 + i * 40, y - 25, x - 10 + i * 40, y + 10);
        }
        // Cartes
        for (int i = 0; i < tableau.length; i++) {
            if (i < pointeur) {
                EcranGraphique.setColor(0, 192, 0);
            } else if (i == pointeur) {
                EcranGraphique.setColor(0, 0, 192);
            } else {
                EcranGraphique.setColor(0, 0, 0);
            }
            EcranGraphique.drawText(x + 40 * i, y, 3, "%d", tableau[i]);
        }
    }

    /**
     * With px = 40 the arrow sits 10 pixels right of the value in cell pointeur; deplacementX
     * moves it left, so 40 puts it under cell pointeur - 1.
     */
    static void affichageRecherchePositionInsertion(int[] tableau, int pointeur, int deplacementX, int pointeurInter) {
        // Fond
        EcranGraphique.clear();
        affichage(tableau, px, 120, pointeurInter);
        // dessin de la flèche
        int xFleche = 50 + pointeur * 40 - deplacementX;

        EcranGraphique.setColor(0, 0, 0);
        EcranGraphique.drawLine(xFleche, 140, xFleche, 180);
        EcranGraphique.drawLine(xFleche - 5, 145, xFleche, 140);
        EcranGraphique.drawLine(xFleche + 5, 145, xFleche, 140);
        EcranGraphique.setColor(0, 0, 192);
        EcranGraphique.flush();
        EcranGraphique.wait(10);
    }

    /**
     * Same arrow, without offset and held for wait(1000), so the insertion position found by the
     * search stays visible before any card moves.
     */
    static void affichageRecherchePositionInsertion(int[] tableau, int pointeur, int pointeurInter) {
        // Fond
        EcranGraphique.clear();
        affichage(tableau, px, 120, pointeurInter);
        // dessin de la flèche
        int xFleche = 50 + pointeur * 40;

        EcranGraphique.setColor(0, 0, 192);
        EcranGraphique.drawLine(xFleche, 140, xFleche, 180);
        EcranGraphique.drawLine(xFleche - 5, 145, xFleche, 140);
        EcranGraphique.drawLine(xFleche + 5, 145, xFleche, 140);
        EcranGraphique.setColor(0, 0, 192);
        EcranGraphique.flush();
        EcranGraphique.wait(1000);
    }

    static void animationRecherchePositionInsertion(int[] tableau, int pointeur, int pointeurInter)
    {

        // 21 frames with the offset going 0, 2, …, 40 slide the arrow exactly one cell to the
        // left.
        for (int i = 0; i <= 40; i += 2) {
            affichageRecherchePositionInsertion(tableau, pointeur, i, pointeurInter);
        }
    }

    static void affichageDescente(int[] tableau, int x, int y, int dY, int pointeur) {
        EcranGraphique.setColor(0, 0, 0);
        // Cadre
        EcranGraphique.drawLine(x - 10, y - 25, x + tableau.length * 40 - 10, y - 25);
        EcranGraphique.drawLine(x - 10, y + 10, x + tableau.length * 40 - 10, y + 10);
        for (int i = 0; i <= tableau.length; i++) {
            EcranGraphique.drawLine(x - 10 + i * 40, y - 25, x - 10 + i * 40, y + 10);
        }
        // Cartes
        for (int i = 0; i < tableau.length; i++) {
            if (i < pointeur) {
                EcranGraphique.setColor(0, 192, 0);
            } else if (i == pointeur) {
                EcranGraphique.setColor(0, 0, 192);
            } else {
                EcranGraphique.setColor(0, 0, 0);
            }
            // Only the card at pointeur is shifted down by dY; the others stay in the row.
            EcranGraphique.drawText(x + 40 * i, y + (i == pointeur ? dY : 0), 3, "%d", tableau[i]);
        }
    }

    static void animationDescente(int[] tableau, int pointeur)
    {
        // 31 frames lower the card by 0 to 60 pixels, ending at y + 60, the height where
        // affichageDecalage and affichageRemontee draw the lifted card.
        for (int i = 0; i <= 60; i += 2) {
            EcranGraphique.clear();
            affichageDescente(tableau, px, 120, i, pointeur);
            EcranGraphique.flush();
            EcranGraphique.wait(10);
        }
    }

    static void affichageRemontee(int[] tableau, int x, int y, int i, int pointeur, int pointeurInter, int carte,
            int imax) {
        EcranGraphique.setColor(0, 0, 0);
        // Cadre
        EcranGraphique.drawLine(x - 10, y - 25, x + tableau.length * 40 - 10, y - 25);
        EcranGraphique.drawLine(x - 10, y + 10, x + tableau.length * 40 - 10, y + 10);
        for (int j = 0; j <= tableau.length; j++) {
            EcranGraphique.drawLine(x - 10 + j * 40, y - 25, x - 10 + j * 40, y + 10);
        }
        // Cartes
        for (int j = 0; j < tableau.length; j++) {
            // Here pointeurInter holds the card's former index, so the whole prefix up to it,
            // which is now sorted, is drawn green.
            if (j <= pointeurInter) {
                EcranGraphique.setColor(0, 192, 0);
            } else {
                EcranGraphique.setColor(0, 0, 0);
            }
            if (j != pointeur) {
                EcranGraphique.drawText(x + 40 * j, y, 3, "%d", tableau[j]);
            } else {
                // The angle goes from π/2 at step 0 to π at step imax, a quarter turn.
                double angle = Math.PI / 2 + Math.PI / 2 * i / imax;

                // At step 0, cos = 0 and sin = 1, so the card is at column pointeurInter, 60
                // pixels low. At step imax, cos = -1 and sin = 0, so x becomes x + 40 * pointeur
                // (the insertion slot) on the row.
                EcranGraphique.drawText(
                        (int) (x + 40 * pointeurInter + (pointeurInter - pointeur) * 40 * Math.cos(angle)),
                        (int) (y + 60 * Math.sin(angle)), 3, "%d", carte);
            }
        }
    }

    static void animationRemontee(int[] tableau, int pointeur, int pointeurInter, int carte)
    {

        // Twenty steps per cell travelled; for a card moving from index 3 to 1, imax = 40 gives 41
        // frames. It is never zero because the caller only runs it when posInsert < i.
        int imax = (pointeur - pointeurInter) * 20;
        for (int i = 0; i <= imax; i++) {
            EcranGraphique.clear();
            // posInsert is passed into the parameter named pointeur and the former index into
            // pointeurInter.
            affichageRemontee(tableau, px, 120, i, pointeurInter, pointeur, carte, imax);
            EcranGraphique.flush();
            EcranGraphique.wait(10);
        }
    }

    static void affichageDecalage(int[] tableau, int x, int y, int pointeur, int dX, int pointeurInter, int carte) {
        EcranGraphique.setColor(0, 0, 0);
        // Cadre
        EcranGraphique.drawLine(x - 10, y - 25, x + tableau.length * 40 - 10, y - 25);
        EcranGraphique.drawLine(x - 10, y + 10, x + tableau.length * 40 - 10, y + 10);
        for (int i = 0; i <= tableau.length; i++) {
            EcranGraphique.drawLine(x - 10 + i * 40, y - 25, x - 10 + i * 40, y + 10);
        }
        // Cartes
        for (int i = 0; i < tableau.length; i++) {
            if (i < pointeurInter) {
                EcranGraphique.setColor(0, 192, 0);
            } else if (i == pointeurInter) {
                EcranGraphique.setColor(0, 0, 192);
            } else {
                EcranGraphique.setColor(0, 0, 0);
            }
            // pointeur is the card currently sliding right by dX, and pointeurInter is the empty
            // slot whose card is drawn 60 pixels below.
            if (i == pointeur) {
                EcranGraphique.drawText(x + 40 * i + dX, y, 3, "%d", tableau[i]);
            } else if (i == pointeurInter) {
                EcranGraphique.drawText(x + 40 * i, y + 60, 3, "%d", carte);

            } else if (i > pointeur && i < pointeurInter) {
                // Cells after the sliding card were already copied one place right, so index j + 1
                // holds a duplicate; drawing indices j + 2 up to pointeurInter hides it. For j = 1
                // and pointeurInter = 3, indices 2 and 3 are drawn and the duplicate at index 2
                // gets no drawing of its own.
                EcranGraphique.drawText(x + 40 * (i + 1), y, 3, "%d", tableau[i + 1]);
            } else {
                EcranGraphique.drawText(x + 40 * i, y, 3, "%d", tableau[i]);
            }
        }
    }

    static void animationDecalage(int[] tableau, int pointeur, int pointeurInter, int carte)
    {
        for (int i = 0; i <= 40; i += 2) {
            EcranGraphique.clear();
            affichageDecalage(tableau, px, 120, pointeur, i, pointeurInter, carte);
            EcranGraphique.flush();
            EcranGraphique.wait(10);
        }
    }

    /**
     * @brief Dans le tri par insertion : recherche la position d'insertion de l'élément d'indice pointeur, dans le tableau de 0..pointeur-1 (appartient au tableau à trier)
     */  
    static int positionInsertion(int carte, int pointeur, int[] tableau) {
        int i = pointeur;

        // Walks left from pointeur while the card is strictly smaller than its left neighbour, so
        // equal values keep their order. With tableau = [3, 7, 9, 5] and pointeur 3, it passes 9
        // and 7 and stops at 3 with i = 0; the test i >= 0 runs first, so index -1 is never read.
        do {
            if (i != pointeur) {
                animationRecherchePositionInsertion(tableau, i, pointeur);
            }
        } while (--i >= 0 && carte < tableau[i]);
        // The loop stops one step past the slot (at 0 in the example), so incrementing gives 1. If
        // the card is not smaller than tableau[pointeur - 1], the result is pointeur itself.
        i++;
        affichageRecherchePositionInsertion(tableau, i, pointeur);
        return i;
    }

    static void decalage(int posInsert, int pointeur, int[] tableau, int carte) {
        // Called with pointeur = i - 1, so the copies go from right to left; each value moves into
        // the cell freed before it, and no value is lost.
        for (int j = pointeur; j >= posInsert; j--) {
            animationDecalage(tableau, j, pointeur + 1, carte);
            // The first copy overwrites tableau[i], the card being inserted, which is why the
            // caller saved it into carte beforehand.
            tableau[j + 1] = tableau[j];
        }
    }

    /**
     * @brief Tri du tableau T par insertion d’un élément dans la partie déjà triée (avec animation graphique)
     * 
     * pre: le paramètre T est un tableau de taille non nulle contenant des nombres entiers.
     * post: le tableau T est trié par ordre croissant.
     * 
     * efficacité temporelle: complexité O(n²)
     * 
     * @attention Deux boucles imbriquées suffisent à implémenter ce tri
     * 
     * @p T le tableau à trier
     */

    static void triInsertion(int[] T) {
        // Invariant: T[0..i-1] is sorted at the start of each pass; the display shows it green
        // with T[i] in blue.
        for (int i = 1; i < T.length; i++) // O(n)
        {
            // satisfait l'invariant
            EcranGraphique.clear();
            affichage(T, px, 120, i);
            EcranGraphique.flush();
            EcranGraphique.wait(1000);

            int posInsert = positionInsertion(T[i], i, T);

            // When posInsert equals i, the card is already in place and no cards move.
            if (posInsert != i) {
                // satisfait l'invariant
                // sauvegarde la valeur par précaution
                int carte = T[i];

                animationDescente(T, i);
                decalage(posInsert, i - 1, T, carte);
                // After the shift, T[posInsert] still holds its old value, duplicated one cell to
                // the right; this replaces it with the saved card.
                T[posInsert] = carte;
                // Runs after the array is final; the arc draws carte separately at the slot,
                // ending at the value stored there.
                animationRemontee(T, i, posInsert, carte);
            }
        }
        EcranGraphique.clear();
        // Passing T.length as the highlight index turns every card green to show the sorted
        // result.
        affichage(T, px, 120, T.length);
        // satisfait la postcondition
        EcranGraphique.flush();
        EcranGraphique.wait(1000);
    }

    /**
     * @brief Programme principal: génère un tableau d’entiers avec la fonction initRand et effectue le tri par insertion.
     */
    public static void main(String[] args) {
        Console.setTitle("TriInsertionGraphique");
        int[] tableau = Bibliotheque.initRand(15, 99);
        Bibliotheque.clone(tableau);

        // Every frame of triInsertion begins with EcranGraphique.clear(), so the window and its
        // white clear colour must be set up before sorting.
        EcranGraphique.init(50, 50, 700, 320, 660, 240, "Tri par insertion");
        EcranGraphique.setClearColor(255, 255, 255);
        triInsertion(tableau);
    }
}
