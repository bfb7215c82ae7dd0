/*
 * Creates PlaylistParser instances, either bare or from given input and options.
 */
package unnamed;

public interface PlaylistParserFactory {
    public PlaylistParser createPlaylistParser();

    public PlaylistParser createPlaylistParser(ParserInput input, ParserOptions options);
}
