package ch.brivono.synetor;

public final class R {
  private R() {
  }
}
