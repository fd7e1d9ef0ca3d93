package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class UserAgentBuilder {

  public final Object sanitizer;
  public final Object builder;

  /**
   * Only the default case creates the Regex and StringBuilder that the append methods cast to; the
   * other variants (a keyed store, two int cells; nothing makes them) throw ClassCastException there.
   */
  public UserAgentBuilder(byte b) {
    switch (b) {
      case 2:
        this.sanitizer = new AtomicReference<>();
        this.builder = new LinkedHashMap<>();
        break;
      case 3:
        this.sanitizer = new AtomicInteger(0);
        this.builder = new AtomicInteger(0);
        break;
      default:
        this.sanitizer = new Regex("[^A-Za-z0-9.]+");
        this.builder = new StringBuilder();
        break;
    }
  }

  // The list and a capture request callback; nothing makes this variant.
  public UserAgentBuilder(ArrayList list, Object request) {
    this.sanitizer = list;
    this.builder = request;
  }

  public void appendComments(String... values) {
    if (values.length == 0) {
      return;
    }
    StringBuilder sb = (StringBuilder) this.builder;
    // Example: after "app/1.0", appendComments("a b", "c") yields "app/1.0 (a-b; c)".
    sb.append(sb.length() > 0 ? " (" : "(");
    for (String comment : values) {
      if (StringsKt.last(sb) != '(') {
        sb.append("; ");
      }
      sb.append(((Regex) this.sanitizer).replace(comment, "-"));
    }
    sb.append(")");
  }

  public void appendProduct(String name, String version) {
    Regex regexSplitter = (Regex) this.sanitizer;
    StringBuilder sb = (StringBuilder) this.builder;
    if (sb.length() > 0) {
      sb.append(" ");
    }
    // An empty version becomes "-", so appendProduct("My App", "") yields "My-App/-".
    sb.append(regexSplitter.replace(name, "-")).append("/").append(version.length() > 0 ? regexSplitter.replace(version, "-") : "-");
  }
}
