package cn.peldevo.tools.libscan;

public final class PlaceholderHolder {
}
