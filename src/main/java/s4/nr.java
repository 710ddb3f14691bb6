package s4;

import java.util.Arrays;

public final class nr {
  public int a;
  public final ue1[] b;

  public nr(ue1... items) {
    this.b = items;
    int length = items.length;
  }

  @Override
  public final boolean equals(Object obj) {
    // Instances are equal only when both are exactly this class and their arrays hold equal items
    // in the same order.
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (nr.class == obj.getClass()) {
      return Arrays.equals(this.b, ((nr) obj).b);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int i = this.a;
    // The hash is computed once and cached in a; a computed hash of 0 is recomputed on every call.
    if (i == 0) {
      // 527 is 17 * 31, the seed added to the array hash.
      i = Arrays.hashCode(this.b) + 527;
      this.a = i;
    }
    return i;
  }
}
