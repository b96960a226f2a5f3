// Stand-in for JShare (cn.jiguang.share, WeChat sign-in and sharing), which no registry here serves.
// A plain stand-in: the app only receives it.
package cn.jiguang.share.android.api;

public class Platform {
}
