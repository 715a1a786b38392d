/*
 * Empty marker interface with no members, so implementers take on no behaviour.
 */
package com.ixlalor.richtext.editor.view

interface EditorMarker
