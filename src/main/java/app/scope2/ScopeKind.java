package app.scope2;

/**
 * Kinds of entries in an encoded sequence, each identified by two marker characters.
 */
public enum ScopeKind {
  /**
   * Each kind has two markers, and fromCode maps either one back to the kind.
   */
  PRIVATE(':', ','),
  REGISTRY('!', '?');

  /** Marker of an entry that is followed by nested entries. */
  private final char primaryCode;
  /** Marker of an entry that ends the current branch. */
  private final char secondaryCode;

  ScopeKind(char primaryCode, char secondaryCode) {
    this.primaryCode = primaryCode;
    this.secondaryCode = secondaryCode;
  }

  /** Retrieves the enum value for a given code. */
  static ScopeKind fromCode(char code) {
    // Both markers of a kind map to that kind, and the first kind in declaration order whose
    // marker matches is returned.
    for (ScopeKind thisEnum: ScopeKind.values()) {
      if (thisEnum.getPrimaryCode() == code || thisEnum.getSecondaryCode() == code) {
        return thisEnum;
      }
    }
    // Any other character, '&' included, has no kind and throws IllegalArgumentException.
    throw new IllegalArgumentException(new StringBuilder(1 + "No enum corresponding to given code: ".length())
        .append("No enum corresponding to given code: ")
        .append(code)
        .toString());
  }
  
  char getPrimaryCode() {
    return primaryCode;
  }

  char getSecondaryCode() {
    return secondaryCode;
  }
}
