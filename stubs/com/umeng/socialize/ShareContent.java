package com.umeng.socialize;

/**
 * Stand-in for Umeng share (the SDK cannot be had): one piece of content for the share board. The
 * app passes empty ones, so it holds nothing.
 */
public class ShareContent {
}
