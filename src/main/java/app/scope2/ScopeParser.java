package app.scope2;

import collection.Multimap;
import collection.Queues;
import text.Joiner;

import java.util.Deque;

/**
 * Parses an encoded sequence of nested entries into a map from each entry to its {@link ScopeKind}.
 */
final class ScopeParser {
  private static final Joiner joiner = Joiner.on("");

  /**
   * Parses one entry and its nested entries starting at index, and returns how many characters
   * were consumed, closing marker included. The stack holds the reversed segments of the enclosing
   * entries, innermost first.
   */
  private static int parseSegment(
          Deque<CharSequence> stack,
          CharSequence ebnf,
          int index,
          Multimap.MultimapBuilder<String, ScopeKind> result) {
    char c = 0;
    int initialIndex = index;
    final int size = ebnf.length();
    // Read up to the next marker character
    while (index < size) {
      c = ebnf.charAt(index);
      if (c == '&' || c == '?' || c == '!' || c == ':' || c == ',') {
        break;
      }
      index++;
    }

    // Segments are kept reversed on the stack
    stack.push(reverse(ebnf.subSequence(initialIndex, index)));

    // '&' ends a segment without recording it, but like ':' and '!' it opens nested entries. An
    // entry whose joined path is empty is skipped.
    if (c == '!' || c == '?' || c == ':' || c == ',') {
      // Joining innermost-first reversed segments gives the whole path reversed. For example,
      // "ab:cd??" records "ba" as PRIVATE and "dcba" as REGISTRY.
      final String val = joiner.join(stack);
      if (val.length() > 0) {
        final ScopeKind kind = ScopeKind.fromCode(c);
        result.put(val, kind);
      }
    }
    index++;

    // A '?' or ',' marker ends the current branch; any other marker is followed by nested entries.

    if (c != '?' && c != ',') {
      // Consume the nested entries ...
      while (index < size) {
        index += parseSegment(stack, ebnf, index, result);
        // A '?' or ',' right after a child closes this branch and is consumed here.
        if (ebnf.charAt(index) == '?' || ebnf.charAt(index) == ','){
          index++;
          break;
        }
      }
    }

    stack.pop();

    return index - initialIndex;
  }

  /**
   * Parses an encoded sequence and collects every entry with its kind.
   *
   * @param ebnf the encoded sequence to be parsed
   * @return map from each entry to its kind
   */
  static Multimap<String, ScopeKind> parse(CharSequence ebnf) {
    final Multimap.MultimapBuilder<String, ScopeKind> result = Multimap.builder();

    int index = 0;
    int tmpIndex = 0;

    final int size = ebnf.length();

    while (index < size) {
      // Each top-level entry starts with an empty stack.
      final Deque<CharSequence> stack = Queues.newDeque();
      tmpIndex = parseSegment(stack, ebnf, index, result);
      index += tmpIndex;
    }

    return result.build();
  }

  private static CharSequence reverse(CharSequence s) {
    return new StringBuilder(s).reverse();
  }

}
