package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class UserAgentBuilder {

  public final Object sanitizer;
  public final Object builder;

  /**
   * Only the default case creates the RegexSplitter and StringBuilder that the append methods cast
   * to; the other variants throw ClassCastException there.
   */
  public UserAgentBuilder(byte b) {
    switch (b) {
      case 2:
        this.sanitizer = new AtomicReference<>();
        this.builder = new KeyedStore<>();
        break;
      case 3:
        this.sanitizer = new IntCell(0);
        this.builder = new IntCell(0);
        break;
      default:
        this.sanitizer = new RegexSplitter("[^A-Za-z0-9.]+");
        this.builder = new StringBuilder();
        break;
    }
  }

  public UserAgentBuilder(ArrayList list, CaptureRequestCallback request) {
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
      if (TextUtil.lastChar(sb) != '(') {
        sb.append("; ");
      }
      sb.append(((RegexSplitter) this.sanitizer).replace(comment, "-"));
    }
    sb.append(")");
  }

  public void appendProduct(String name, String version) {
    RegexSplitter regexSplitter = (RegexSplitter) this.sanitizer;
    StringBuilder sb = (StringBuilder) this.builder;
    if (sb.length() > 0) {
      sb.append(" ");
    }
    // An empty version becomes "-", so appendProduct("My App", "") yields "My-App/-".
    sb.append(regexSplitter.replace(name, "-")).append("/").append(version.length() > 0 ? regexSplitter.replace(version, "-") : "-");
  }
}
