package com.quanorel.sdk;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Puts a script tag into ad markup at the first fitting place: after the opening head, before
 * the closing head, after the opening body, before the closing body, after the opening html,
 * before the closing html, or before the first script. Tags inside HTML comments are skipped.
 */
public final class HtmlScriptInjector {

    public static final Pattern HEAD_OPEN_TAG = Pattern.compile("<head(\\s[^>]*)?>", Pattern.CASE_INSENSITIVE);
    public static final Pattern HEAD_CLOSE_TAG = Pattern.compile("</head\\s*>", Pattern.CASE_INSENSITIVE);
    public static final Pattern BODY_OPEN_TAG = Pattern.compile("<body(\\s[^>]*)?>", Pattern.CASE_INSENSITIVE);
    public static final Pattern BODY_CLOSE_TAG = Pattern.compile("</body\\s*>", Pattern.CASE_INSENSITIVE);
    public static final Pattern HTML_OPEN_TAG = Pattern.compile("<html(\\s[^>]*)?>", Pattern.CASE_INSENSITIVE);
    public static final Pattern HTML_CLOSE_TAG = Pattern.compile("</html\\s*>", Pattern.CASE_INSENSITIVE);
    public static final Pattern SCRIPT_OPEN_TAG = Pattern.compile("<script(\\s[^>]*)?>", Pattern.CASE_INSENSITIVE);

    /**
     * Appends html with script inserted right after the first match of tag to builder. Returns
     * false, leaving builder untouched, when tag matches nowhere outside a comment.
     */
    public static boolean injectAfter(String html, StringBuilder builder, Pattern tag, String script, int[][] commentRanges) {
        Matcher matcher = findOutsideComments(html, tag, commentRanges);
        if (matcher == null) {
            return false;
        }
        insert(html, builder, matcher.end(), script);
        return true;
    }

    /**
     * Like injectAfter, with the script placed right before the match.
     */
    public static boolean injectBefore(String html, StringBuilder builder, Pattern tag, String script, int[][] commentRanges) {
        Matcher matcher = findOutsideComments(html, tag, commentRanges);
        if (matcher == null) {
            return false;
        }
        insert(html, builder, matcher.start(), script);
        return true;
    }

    private static void insert(String html, StringBuilder builder, int position, String script) {
        builder.append(html, 0, position).append(script).append(html, position, html.length());
    }

    private static Matcher findOutsideComments(String html, Pattern tag, int[][] commentRanges) {
        Matcher matcher = tag.matcher(html);
        while (matcher.find()) {
            if (!isInComment(matcher.start(), commentRanges)) {
                return matcher;
            }
        }
        return null;
    }

    private static boolean isInComment(int position, int[][] commentRanges) {
        if (commentRanges != null) {
            for (int[] range : commentRanges) {
                if (position >= range[0] && position < range[1]) {
                    return true;
                }
            }
        }
        return false;
    }
}
