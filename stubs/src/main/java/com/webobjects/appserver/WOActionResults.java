// Stand-in for WebObjects 5.4's com.webobjects.appserver.WOActionResults: what a direct action
// answers.
package com.webobjects.appserver;

public interface WOActionResults {
}
