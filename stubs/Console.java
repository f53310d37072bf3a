/**
 * @brief Stand-in for the console library that the program was written against: only the member
 * that the program calls.
 */

public class Console
{
    /**
     * @brief Change le titre du terminal (séquence d’échappement xterm).
     */
    public static void setTitle(String titre) {
        System.out.print("\033]0;" + titre + "\007");
        System.out.flush();
    }
}
