/*
 * Matches a string against a wildcard pattern in which '*' stands for any run of characters and
 * '?' for any one character. checkStar splits the pattern at '*' and finds each segment in order
 * with checkSubPattern. The first segment is pinned to the start and the last to the end unless
 * the pattern begins or ends with '*'. For "aaa" against "aaab" the single segment is longer than
 * the string, so main prints "false,".
 */
package com.alneto.motwonhomeyh;

public class Test {
    public static void main(String args[]){
        String str = "aaa";
        String pattern = "aaab";
        boolean result = checkStar(str, pattern);
        System.out.print(result+",");
    }
    public static boolean checkStar(String str,String pattern){
        int index;
        // search for each segment starts after the previous match
        int start = 0;
        String[] split = pattern.split("\\*");
        for (int i = 0; i < split.length; i++) {
            // Pins the last segment to the end: for "abcab" and "a*b", start becomes max(1, 5-1)=4
            // and 'b' matches at 4.
            if (i == split.length-1 && pattern.charAt(pattern.length()-1) != '*') {
                start = Math.max(start, str.length()-split[i].length());
            }
            index = checkSubPattern(str, start, split[i]);
            if (index == -1) {
                return false;
            }
            if (i == 0 && pattern.charAt(i) != '*' && index != 0) {
                return false;
            }
            if (i == split.length-1 && pattern.charAt(pattern.length()-1) != '*'
                    && index != (str.length()-split[i].length())) {
                return false;
            }
            // The next search begins after this match, so segments cannot overlap and must appear
            // in pattern order.
            start = index + split[i].length();
        }
        return  true;
    }
    public static int checkSubPattern(String str,int index,String subPattern){
        // Returns -1 when fewer characters remain than the segment needs, so the loop below never
        // reads past the end of str.
        if((str.length()-index)<subPattern.length()){
            return -1;
        }
        boolean isCommon = true;
        // The bound str.length()-subPattern.length() keeps i+j inside str; the first matching
        // position wins.
        for(int i = index;i<str.length()-subPattern.length()+1;i++){
            isCommon = true;
            for (int j = 0; j < subPattern.length(); j++) {
                if(subPattern.charAt(j)!='?'&&str.charAt(i+j)!=subPattern.charAt(j)){
                    isCommon = false;
                    break;
                }
            }
            if(isCommon){
                return i;
            }
        }
        return  -1;
    }
}
