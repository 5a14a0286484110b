package unnamed;

public interface ReadSession {
    /**
     * read may throw any Exception, checked ones included.
     */
    Object read(ReadRequest request) throws Exception;

    // True when storage was repaired, so one more read is worth trying.
    boolean recover(String operation, String key, Exception error);
}
