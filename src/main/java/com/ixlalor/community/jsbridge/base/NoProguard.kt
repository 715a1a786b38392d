package com.ixlalor.community.jsbridge.base

// Marks the classes whose members the page reaches by name, so they keep their names
interface NoProguard
