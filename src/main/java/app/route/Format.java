package app.route;

final class Format {

    private Format() {
    }

    /**
     * Each {} takes the next argument; braces left over stay as they are.
     */
    static String format(String pattern, Object... args) {
        StringBuilder result = new StringBuilder();
        int start = 0;
        for (Object arg : args) {
            int at = pattern.indexOf("{}", start);
            if (at < 0) {
                break;
            }

            result.append(pattern, start, at).append(arg);
            start = at + 2;
        }

        return result.append(pattern, start, pattern.length()).toString();
    }
}
