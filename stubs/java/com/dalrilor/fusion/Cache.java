// Stand-in for the Beizi ad SDK's cache type (renamed com.dalrilor): the code only names it.
package com.dalrilor.fusion;

public interface Cache {
}
