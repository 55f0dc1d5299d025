/*
 * Defines a message with one string field and two nested-message fields, a builder for it, one
 * shared default instance and a lazily created parser. The message's setters are private; the
 * builder a_4 calls S() before each one and then writes into the instance it wraps. Fields still
 * at their defaults, an empty string or a null message, are left out by both a(output) and d(),
 * and d() keeps its total in J so later calls reuse it. The dispatch method a(method, arg0, arg1)
 * supplies new instances, builders, field merging and stream parsing on request.
 */
package com.networkbench.a.a.a;

import com.networkbench.com.google.a.ac;
import com.networkbench.com.google.a.ag;
import com.networkbench.com.google.a.n;
import com.networkbench.com.google.a.q;
import com.networkbench.com.google.a.t;

import java.io.IOException;

public final class a_2 {
  private a_2() {}
  public static void a(
      n registry) {
  }

  /**
   * Message with a string (field 1) and two nested messages (fields 2 and 3).
   */
  public  static final class a_3 extends
      q<
        a_2.a_3, a_2.a_3.a_4> implements
      ac {
    private a_3() {
      // Starting at "" keeps d_3 non-null, which the isEmpty checks in writing, sizing and merging
      // rely on.
      d_3 = "";
    }
    public static final int a = 1;
    private String d_3;

    public String a() {
      return d_3;
    }

    private void a(
        String value) {
      // Rejecting null keeps the non-null rule for d_3 after construction.
      if (value == null) {
    throw new NullPointerException();
  }
  
      d_3 = value;
    }
    
    public static final int b = 2;
    private com.networkbench.a.a.a.h.a_2 e;

    public com.networkbench.a.a.a.h.a_2 b() {
      // Never returns null: while e is unset the result of h.a_2.k() is returned instead, but e
      // itself stays null, so the field still counts as absent when writing and sizing.
      return e == null ? com.networkbench.a.a.a.h.a_2.k() : e;
    }

    private void a(com.networkbench.a.a.a.h.a_2 value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      e = value;
      
    }

    private void a(
        com.networkbench.a.a.a.h.a_2.a_3 builderForValue) {
      // Unlike the direct setter, no null check is made here; the stored value is whatever W()
      // returns.
      e = builderForValue.W();
      
    }
    
    public static final int c = 3;
    private com.networkbench.a.a.a.d.a_2 f;

    public com.networkbench.a.a.a.d.a_2 c() {
      // Same fallback as b(): an unset f reads as the result of d.a_2.j().
      return f == null ? com.networkbench.a.a.a.d.a_2.j() : f;
    }

    private void a(com.networkbench.a.a.a.d.a_2 value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      f = value;
      
    }

    private void a(
        com.networkbench.a.a.a.d.a_2.a_3 builderForValue) {
      f = builderForValue.W();
      
    }
    

    @Override
    public void a(com.networkbench.com.google.a.i output)
                        throws IOException {
      // Fields go out in field-number order, each only when set.
      if (!d_3.isEmpty()) {
        output.a(1, a());
      }
      if (e != null) {
        output.a(2, b());
      }
      if (f != null) {
        output.a(3, c());
      }
      I.a(output);
    }

    @Override
    public int d() {
      // A stored J other than -1 is returned as is; otherwise the size is summed once and stored
      // for reuse.
      int size = J;
      if (size != -1) return size;

      size = 0;
      if (!d_3.isEmpty()) {
        size += com.networkbench.com.google.a.i
          .b(1, a());
      }
      if (e != null) {
        size += com.networkbench.com.google.a.i
          .c(2, b());
      }
      if (f != null) {
        size += com.networkbench.com.google.a.i
          .c(3, c());
      }
      size += I.f();
      J = size;
      return size;
    }

    public static a_2.a_3 a(byte[] data)
        throws t {
      // Parses using g as the prototype; a failure surfaces as a t.
      return q.a(g, data);
    }
    

    public static a_4 e() {
      return g.Z();
    }
    public static a_4 a(a_2.a_3 prototype) {
      // Starts a builder from g and hands the prototype to its b method.
      return (a_4) ((a_4) g.Z())
          .b(prototype);
    }

    public static final class a_4 extends
        q.a_2<
          a_2.a_3, a_2.a_3.a_4> implements
        ac {
      private a_4() {
        // The builder wraps an instance made from the default g; every getter below reads from
        // that wrapped instance a.
        super(a_2.a_3.g);
      }


      public String a() {
        return ((a_2.a_3) a).a();
      }

      public a_2.a_3.a_4 a(
          String value) {
        // Each setter calls S() first and only then writes into the wrapped message.
        S();
        ((a_2.a_3) a).a(value);
        return this;
      }

      public com.networkbench.a.a.a.h.a_2 b() {
        return ((a_2.a_3) a).b();
      }

      public a_2.a_3.a_4 a(com.networkbench.a.a.a.h.a_2 value) {
        S();
        ((a_2.a_3) a).a(value);
        return this;
      }

      public a_2.a_3.a_4 a(
          com.networkbench.a.a.a.h.a_2.a_3 builderForValue) {
        S();
        ((a_2.a_3) a).a(builderForValue);
        return this;
      }

      public com.networkbench.a.a.a.d.a_2 c() {
        return ((a_2.a_3) a).c();
      }

      public a_2.a_3.a_4 a(com.networkbench.a.a.a.d.a_2 value) {
        S();
        ((a_2.a_3) a).a(value);
        return this;
      }

      public a_2.a_3.a_4 a(
          com.networkbench.a.a.a.d.a_2.a_3 builderForValue) {
        S();
        ((a_2.a_3) a).a(builderForValue);
        return this;
      }
    }

    @Override
    protected final Object a(
        q.k method,
        Object arg0, Object arg1) {
      // Kinds without a case here end in UnsupportedOperationException.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new a_2.a_3();
        }
        case IS_INITIALIZED: {
          return g;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new a_4();
        }
        case VISIT: {
          q.m visitor = 
              (q.m) arg0;
          a_2.a_3 other = (a_2.a_3) arg1;
          // For the string, presence on each side means non-empty; the nested messages are passed
          // as references, with null meaning absent.
          d_3 = visitor.a(
              !d_3.isEmpty(), d_3,
              !other.d_3.isEmpty(), other.d_3);
          e = visitor.a(
              e, other.e);
          f = visitor.a(
              f, other.f);
          if (visitor == q.j.a) {

          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.networkbench.com.google.a.h input =
              (com.networkbench.com.google.a.h) arg0;
          n extensionRegistry =
              (n) arg1;
          try {
            boolean done = false;
            while (!done) {
              // A tag is (field number << 3) | wire type, so 10, 18 and 26 are fields 1, 2 and 3
              // with length-delimited type 2, e.g. 3 << 3 | 2 = 26; tag 0 ends the input. The
              // default label sits first, but Java still matches the numbered cases before it.
              int tag = input.a();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  // Tags not listed go to a(tag, input); a false result stops reading.
                  if (!a(tag, input)) {
                    done = true;
                  }
                  break;
                }
                case 10: {
                  String s = input.m();
                  

                  d_3 = s;
                  break;
                }
                case 18: {
                  com.networkbench.a.a.a.h.a_2.a_3 subBuilder = null;
                  // When field 2 was already set, the newly read message is merged into a builder
                  // made from the old one, so repeated occurrences combine rather than replace.
                  if (e != null) {
                    subBuilder = e.Z();
                  }
                  e = 
                      input.a(com.networkbench.a.a.a.h.a_2.l(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.b(e);
                    e = (com.networkbench.a.a.a.h.a_2) subBuilder.V();
                  }
                  
                  break;
                }
                case 26: {
                  com.networkbench.a.a.a.d.a_2.a_3 subBuilder = null;
                  // Same merging rule as field 2, applied to field 3.
                  if (f != null) {
                    subBuilder = f.Z();
                  }
                  f = 
                      input.a(com.networkbench.a.a.a.d.a_2.k(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.b(f);
                    f = (com.networkbench.a.a.a.d.a_2) subBuilder.V();
                  }
                  
                  break;
                }
              }
            }
          } catch (t ex) {
            // Parse failures leave as unchecked exceptions, with this message passed to ex.a.
            throw new RuntimeException(ex.a(this));
          } catch (IOException ex) {
            // An I/O failure is first turned into a t carrying its message.
            throw new RuntimeException(
                new t(
                    ex.getMessage()).a(this));
          }
        }
        // MERGE_FROM_STREAM has no return or break, so after parsing it falls through to here and
        // also returns g.
        case GET_DEFAULT_INSTANCE: {
          return g;
        }
        case GET_PARSER: {
          // Double-checked locking on the class, with h_2 volatile, builds the parser at most once
          // even when threads race.
          if (h_2 == null) {    synchronized (a_2.a_3.class) {
              if (h_2 == null) {
                h_2 = new q.b_2<
                    a_2.a_3>(g);
              }
            }
          }
          return h_2;
        }
      }
      throw new UnsupportedOperationException();
    }


    /**
     * One shared default instance, built and passed to X() once in the static block, and returned
     * by f(), IS_INITIALIZED and GET_DEFAULT_INSTANCE.
     */
    private static final a_2.a_3 g;
    static {
      g = new a_2.a_3();
      g.X();
    }

    public static a_2.a_3 f() {
      return g;
    }

    private static volatile ag<a_2.a_3> h_2;

    public static ag<a_2.a_3> g() {
      // The parser is obtained through g's U() rather than by reading h_2 directly.
      return g.U();
    }
  }
}
