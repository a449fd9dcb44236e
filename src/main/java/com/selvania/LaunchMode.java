package com.selvania;

public enum LaunchMode {
    DEFAULT
}
