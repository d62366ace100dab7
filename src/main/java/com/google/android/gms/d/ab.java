/*
 * Holds a message of repeated and single fields and converts it to and from a tagged stream. The
 * constructor calls b() to put each field at its default. a(gd) then reads tags until it meets 0
 * or a tag neither it nor the superclass handles, appending repeated values and overwriting single
 * ones. a() predicts the encoded size, and a(ge) writes fields in the order 1–7, 9, 10, 12–19,
 * skipping defaults, before handing off to the superclass. equals and hashCode cover the same
 * fields plus the inherited U, and they treat a null U like one whose b() is true.
 */
package com.google.android.gms.d;

public final class ab extends gg<ab> {
  /**
   * Field 19 on the stream (tag 154), though declared first; it is sized and written after every
   * other field.
   */
  public String[] a;
  public String[] b;
  public ah[] c;
  public aa[] d;
  public x[] e;
  public x[] f;
  public x[] g;
  public ac[] h;
  /**
   * i, j and l default to the empty string, while k defaults to "0"; a(), a(ge) and b() all rely
   * on those defaults.
   */
  public String i;
  public String j;
  public String k;
  public String l;
  public w m;
  public float n;
  public boolean o;
  public String[] p;
  public int q;

  public ab() {
    // Calling b() here leaves i, j, k and l non-null before a() or a(ge) call equals on them.
    b();
  }

  public static ab a(byte[] data) {
    return gm.a(new ab(), data);
  }

  @Override
  protected int a() {
    // Starts from the superclass size, then adds each field only when it differs from its default,
    // mirroring the skip rules of a(ge) so the predicted size and the written output agree.
    int size = super.a();
    int dataSize;
    int dataCount;
    // Null elements are skipped in both count and length; with b = {"x", null, "yz"} dataCount is
    // 2 and size grows by ge.b("x") + ge.b("yz") + 2.
    if (this.b != null && this.b.length > 0) {
      dataSize = 0;
      dataCount = 0;
      for (int index = 0; index < this.b.length; index++) {
        String element = this.b[index];
        if (element != null) {
          dataCount++;
          dataSize += ge.b(element);
        }
      }
      // This adds one extra per element, but p and a add two: b's tag 10 is below 128, while tags
      // 130 and 154 are not, so keep these multipliers in step with the tags in a(gd).
      size = size + dataSize + (dataCount * 1);
    }
    if (this.c != null && this.c.length > 0) {
      for (int index = 0; index < this.c.length; index++) {
        ah element = this.c[index];
        if (element != null) {
          // Message elements pass their field number to ge.c, unlike strings, whose per-element
          // extra is added by hand.
          size += ge.c(2, element);
        }
      }
    }
    if (this.d != null && this.d.length > 0) {
      for (int index = 0; index < this.d.length; index++) {
        aa element = this.d[index];
        if (element != null) {
          size += ge.c(3, element);
        }
      }
    }
    if (this.e != null && this.e.length > 0) {
      for (int index = 0; index < this.e.length; index++) {
        x element = this.e[index];
        if (element != null) {
          size += ge.c(4, element);
        }
      }
    }
    if (this.f != null && this.f.length > 0) {
      for (int index = 0; index < this.f.length; index++) {
        x element = this.f[index];
        if (element != null) {
          size += ge.c(5, element);
        }
      }
    }
    if (this.g != null && this.g.length > 0) {
      for (int index = 0; index < this.g.length; index++) {
        x element = this.g[index];
        if (element != null) {
          size += ge.c(6, element);
        }
      }
    }
    if (this.h != null && this.h.length > 0) {
      for (int index = 0; index < this.h.length; index++) {
        ac element = this.h[index];
        if (element != null) {
          size += ge.c(7, element);
        }
      }
    }
    // Requires i, j, k and l to be non-null, as b() leaves them; an empty string, or "0" for k,
    // counts as the default and adds nothing.
    if (!this.i.equals("")) {
      size += ge.b(9, this.i);
    }
    if (!this.j.equals("")) {
      size += ge.b(10, this.j);
    }
    if (!this.k.equals("0")) {
      size += ge.b(12, this.k);
    }
    if (!this.l.equals("")) {
      size += ge.b(13, this.l);
    }
    if (this.m != null) {
      size += ge.c(14, this.m);
    }
    // Comparing bit patterns means -0.0f differs from 0.0f and is counted; only positive zero is
    // skipped.
    if (Float.floatToIntBits(this.n) != Float.floatToIntBits(0.0f)) {
      size += ge.b(15, this.n);
    }
    if (this.p != null && this.p.length > 0) {
      dataSize = 0;
      dataCount = 0;
      for (int index = 0; index < this.p.length; index++) {
        String element = this.p[index];
        if (element != null) {
          dataCount++;
          dataSize += ge.b(element);
        }
      }
      size = (size + dataSize) + (dataCount * 2);
    }
    if (this.q != 0) {
      size += ge.c(17, this.q);
    }
    if (this.o) {
      size += ge.b(18, this.o);
    }
    // a is handled last; when it has no elements, the running size is returned at once.
    if (this.a == null || this.a.length <= 0) {
      return size;
    }
    int extraSize = 0;
    dataCount = 0;
    for (int index = 0; index < this.a.length; index++) {
      String element = this.a[index];
      if (element != null) {
        dataCount++;
        extraSize += ge.b(element);
      }
    }
    return (size + extraSize) + (dataCount * 2);
  }

  /**
   * Merges from input rather than replacing: repeated fields grow by appending and m is read into
   * its existing instance, so call b() first for a fresh parse.
   */
  public ab a(gd input) {
    while (true) {
      // Each tag is the field number times eight plus a type code, so 10 is field 1 and 154 is
      // field 19, the same numbers a(ge) writes with.
      int tag = input.a();
      int repeatCount;
      int index;
      switch (tag) {
        case 0:
          return this;
        case 10: {
          // gp.b gives how many values to take in this run, counting the current one; with two
          // existing entries and a count of 3, the new array has length 5 and indexes 2 to 4 are
          // filled.
          repeatCount = gp.b(input, 10);
          index = this.b == null ? 0 : this.b.length;
          String[] strings = new String[(index + repeatCount)];
          if (index != 0) {
            System.arraycopy(this.b, 0, strings, 0, index);
          }
          // Every value but the last is followed by input.a(), which consumes the next tag of the
          // run; the last is read without it because the outer loop reads the following tag.
          while (index < strings.length - 1) {
            strings[index] = input.j();
            input.a();
            index++;
          }
          strings[index] = input.j();
          this.b = strings;
          break;
        }
        case 18: {
          repeatCount = gp.b(input, 18);
          index = this.c == null ? 0 : this.c.length;
          ah[] entries = new ah[(index + repeatCount)];
          if (index != 0) {
            System.arraycopy(this.c, 0, entries, 0, index);
          }
          while (index < entries.length - 1) {
            // Each message element is a new instance filled by input.a(entry) before the next tag
            // is consumed.
            entries[index] = new ah();
            input.a(entries[index]);
            input.a();
            index++;
          }
          entries[index] = new ah();
          input.a(entries[index]);
          this.c = entries;
          break;
        }
        case 26: {
          repeatCount = gp.b(input, 26);
          index = this.d == null ? 0 : this.d.length;
          aa[] entries = new aa[(index + repeatCount)];
          if (index != 0) {
            System.arraycopy(this.d, 0, entries, 0, index);
          }
          while (index < entries.length - 1) {
            entries[index] = new aa();
            input.a(entries[index]);
            input.a();
            index++;
          }
          entries[index] = new aa();
          input.a(entries[index]);
          this.d = entries;
          break;
        }
        case 34: {
          repeatCount = gp.b(input, 34);
          index = this.e == null ? 0 : this.e.length;
          x[] entries = new x[(index + repeatCount)];
          if (index != 0) {
            System.arraycopy(this.e, 0, entries, 0, index);
          }
          while (index < entries.length - 1) {
            entries[index] = new x();
            input.a(entries[index]);
            input.a();
            index++;
          }
          entries[index] = new x();
          input.a(entries[index]);
          this.e = entries;
          break;
        }
        case 42: {
          repeatCount = gp.b(input, 42);
          index = this.f == null ? 0 : this.f.length;
          x[] entries = new x[(index + repeatCount)];
          if (index != 0) {
            System.arraycopy(this.f, 0, entries, 0, index);
          }
          while (index < entries.length - 1) {
            entries[index] = new x();
            input.a(entries[index]);
            input.a();
            index++;
          }
          entries[index] = new x();
          input.a(entries[index]);
          this.f = entries;
          break;
        }
        case 50: {
          repeatCount = gp.b(input, 50);
          index = this.g == null ? 0 : this.g.length;
          x[] entries = new x[(index + repeatCount)];
          if (index != 0) {
            System.arraycopy(this.g, 0, entries, 0, index);
          }
          while (index < entries.length - 1) {
            entries[index] = new x();
            input.a(entries[index]);
            input.a();
            index++;
          }
          entries[index] = new x();
          input.a(entries[index]);
          this.g = entries;
          break;
        }
        case 58: {
          repeatCount = gp.b(input, 58);
          index = this.h == null ? 0 : this.h.length;
          ac[] entries = new ac[(index + repeatCount)];
          if (index != 0) {
            System.arraycopy(this.h, 0, entries, 0, index);
          }
          while (index < entries.length - 1) {
            entries[index] = new ac();
            input.a(entries[index]);
            input.a();
            index++;
          }
          entries[index] = new ac();
          input.a(entries[index]);
          this.h = entries;
          break;
        }
        case 74:
          this.i = input.j();
          break;
        case 82:
          this.j = input.j();
          break;
        case 98:
          this.k = input.j();
          break;
        case 106:
          this.l = input.j();
          break;
        case 114:
          // m is created only when absent, so a second field 14 merges into the same instance
          // instead of replacing it.
          if (this.m == null) {
            this.m = new w();
          }
          input.a(this.m);
          break;
        // Tag 125 is field 15 with type code 5, read by input.d() into n.
        case 125:
          this.n = input.d();
          break;
        case 130: {
          repeatCount = gp.b(input, 130);
          index = this.p == null ? 0 : this.p.length;
          String[] strings = new String[(index + repeatCount)];
          if (index != 0) {
            System.arraycopy(this.p, 0, strings, 0, index);
          }
          while (index < strings.length - 1) {
            strings[index] = input.j();
            input.a();
            index++;
          }
          strings[index] = input.j();
          this.p = strings;
          break;
        }
        case 136:
          this.q = input.g();
          break;
        case 144:
          this.o = input.i();
          break;
        case 154: {
          repeatCount = gp.b(input, 154);
          index = this.a == null ? 0 : this.a.length;
          String[] strings = new String[(index + repeatCount)];
          if (index != 0) {
            System.arraycopy(this.a, 0, strings, 0, index);
          }
          while (index < strings.length - 1) {
            strings[index] = input.j();
            input.a();
            index++;
          }
          strings[index] = input.j();
          this.a = strings;
          break;
        }
        default:
          // Unmatched tags go to super.a(input, tag); when that returns false, parsing stops and
          // returns this without reading further.
          if (super.a(input, tag)) {
            break;
          }
          return this;
      }
    }
  }

  @Override
  public void a(ge output) throws gf {
    // cursor indexes a in the final loop only.
    int cursor = 0;
    // Writes in ascending field number with the same order and default checks as a(); null array
    // elements are skipped.
    if (this.b != null && this.b.length > 0) {
      for (int index = 0; index < this.b.length; index++) {
        String element = this.b[index];
        if (element != null) {
          output.a(1, element);
        }
      }
    }
    if (this.c != null && this.c.length > 0) {
      for (int index = 0; index < this.c.length; index++) {
        ah element = this.c[index];
        if (element != null) {
          output.a(2, element);
        }
      }
    }
    if (this.d != null && this.d.length > 0) {
      for (int index = 0; index < this.d.length; index++) {
        aa element = this.d[index];
        if (element != null) {
          output.a(3, element);
        }
      }
    }
    if (this.e != null && this.e.length > 0) {
      for (int index = 0; index < this.e.length; index++) {
        x element = this.e[index];
        if (element != null) {
          output.a(4, element);
        }
      }
    }
    if (this.f != null && this.f.length > 0) {
      for (int index = 0; index < this.f.length; index++) {
        x element = this.f[index];
        if (element != null) {
          output.a(5, element);
        }
      }
    }
    if (this.g != null && this.g.length > 0) {
      for (int index = 0; index < this.g.length; index++) {
        x element = this.g[index];
        if (element != null) {
          output.a(6, element);
        }
      }
    }
    if (this.h != null && this.h.length > 0) {
      for (int index = 0; index < this.h.length; index++) {
        ac element = this.h[index];
        if (element != null) {
          output.a(7, element);
        }
      }
    }
    if (!this.i.equals("")) {
      output.a(9, this.i);
    }
    if (!this.j.equals("")) {
      output.a(10, this.j);
    }
    // Because k's default is "0", an empty k is written while "0" is not.
    if (!this.k.equals("0")) {
      output.a(12, this.k);
    }
    if (!this.l.equals("")) {
      output.a(13, this.l);
    }
    if (this.m != null) {
      output.a(14, this.m);
    }
    if (Float.floatToIntBits(this.n) != Float.floatToIntBits(0.0f)) {
      output.a(15, this.n);
    }
    if (this.p != null && this.p.length > 0) {
      for (int index = 0; index < this.p.length; index++) {
        String element = this.p[index];
        if (element != null) {
          output.a(16, element);
        }
      }
    }
    if (this.q != 0) {
      output.a(17, this.q);
    }
    if (this.o) {
      output.a(18, this.o);
    }
    // a goes out as field 19, the last field written.
    if (this.a != null && this.a.length > 0) {
      while (cursor < this.a.length) {
        String element = this.a[cursor];
        if (element != null) {
          output.a(19, element);
        }
        cursor++;
      }
    }
    // The superclass writes last, after field 19.
    super.a(output);
  }

  public ab b() {
    // String arrays a, b and p all share the same gp.f reference, and message arrays come from
    // each element type's b(); U becomes null and V becomes -1, and this is returned so calls can
    // chain.
    this.a = gp.f;
    this.b = gp.f;
    this.c = ah.b();
    this.d = aa.b();
    this.e = x.b();
    this.f = x.b();
    this.g = x.b();
    this.h = ac.b();
    this.i = "";
    this.j = "";
    this.k = "0";
    this.l = "";
    this.m = null;
    this.n = 0.0f;
    this.o = false;
    this.p = gp.f;
    this.q = 0;
    this.U = null;
    this.V = -1;
    return this;
  }

  @Override
  public gm b(gd input) {
    // Delegates to a(gd), so callers going through the gm type get the same merging parse.
    return a(input);
  }

  @Override
  public boolean equals(Object o) {
    // result stays false unless both sides' U count as empty.
    boolean result = false;
    if (o == this) {
      return true;
    }
    if (!(o instanceof ab)) {
      return false;
    }
    ab other = (ab) o;
    // Arrays are compared through gk.a in field order a to h, and any mismatch returns false at
    // once.
    if (!(gk.a(this.a, other.a) && gk.a(this.b, other.b)
        && gk.a(this.c, other.c) && gk.a(this.d, other.d)
        && gk.a(this.e, other.e) && gk.a(this.f, other.f)
        && gk.a(this.g, other.g) && gk.a(this.h, other.h))) {
      return false;
    }
    // Strings and m are null-checked because the fields are public and may be set to null after
    // b().
    if (this.i == null) {
      if (other.i != null) {
        return false;
      }
    } else if (!this.i.equals(other.i)) {
      return false;
    }
    if (this.j == null) {
      if (other.j != null) {
        return false;
      }
    } else if (!this.j.equals(other.j)) {
      return false;
    }
    if (this.k == null) {
      if (other.k != null) {
        return false;
      }
    } else if (!this.k.equals(other.k)) {
      return false;
    }
    if (this.l == null) {
      if (other.l != null) {
        return false;
      }
    } else if (!this.l.equals(other.l)) {
      return false;
    }
    if (this.m == null) {
      if (other.m != null) {
        return false;
      }
    } else if (!this.m.equals(other.m)) {
      return false;
    }
    // n compares by bit pattern, so NaN equals NaN while 0.0f and -0.0f differ.
    if (Float.floatToIntBits(this.n) != Float.floatToIntBits(other.n) || this.o != other.o || !gk.a(this.p, other.p) || this.q != other.q) {
      return false;
    }
    // A null U and one whose b() returns true are treated alike; U.equals is used only when this U
    // is non-null and its b() is false.
    if (this.U == null || this.U.b()) {
      if (other.U == null || other.U.b()) {
        result = true;
      }
      return result;
    }
    return this.U.equals(other.U);
  }

  @Override
  public int hashCode() {
    int enabledHash;
    // Starts from the class name hash plus 527 and folds in each field with factor 31, in the same
    // order as equals; n enters by its bit pattern, matching the equals check.
    int hashCode = (((((((((((((((((((((((((((((getClass().getName().hashCode() + 527) * 31) + gk.a(this.a)) * 31) + gk.a(this.b)) * 31) + gk.a(this.c)) * 31) + gk.a(this.d)) * 31) + gk.a(this.e)) * 31) + gk.a(this.f)) * 31) + gk.a(this.g)) * 31) + gk.a(this.h)) * 31) + (this.i == null ? 0 : this.i.hashCode())) * 31) + (this.j == null ? 0 : this.j.hashCode())) * 31) + (this.k == null ? 0 : this.k.hashCode())) * 31) + (this.l == null ? 0 : this.l.hashCode())) * 31) + (this.m == null ? 0 : this.m.hashCode())) * 31) + Float.floatToIntBits(this.n)) * 31;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    if (this.o) {
      enabledHash = 1231;
    } else {
      enabledHash = 1237;
    }
    hashCode = (((((hashCode + enabledHash) * 31) + gk.a(this.p)) * 31) + this.q) * 31;
    int unknownFieldsHash = 0;
    // U adds its hash only when it is non-null and its b() is false, the same rule equals uses.
    if (!(this.U == null || this.U.b())) {
      unknownFieldsHash = this.U.hashCode();
    }
    return hashCode + unknownFieldsHash;
  }
}
