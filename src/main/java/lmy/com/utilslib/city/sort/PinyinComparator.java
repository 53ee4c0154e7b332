/*
 * Orders SortModel items by their sort letter, putting "@" before every other letter and "#" after
 * every other letter, with the rest in plain string order.
 */
package lmy.com.utilslib.city.sort;

import java.util.Comparator;

public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        // Equal sort letters, including two "@" or two "#", are reported as equal.
        if (o1.getSortLetters().equals(o2.getSortLetters())) {
            return 0;
        }
        if (o1.getSortLetters().equals("@")
                || o2.getSortLetters().equals("#")) {
            return -1;
        } else if (o1.getSortLetters().equals("#")
                || o2.getSortLetters().equals("@")) {
            return 1;
        } else {
            // Example: "B" against "D" gives compareTo of -2, so B sorts first; only the sign
            // matters.
            return o1.getSortLetters().compareTo(o2.getSortLetters());
        }
    }

}
