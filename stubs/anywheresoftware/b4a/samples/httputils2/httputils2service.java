// Replacement of the B4A runtime: the HttpUtils2 service module, only named as a field type here;
// httpjob does the requests itself.
package anywheresoftware.b4a.samples.httputils2;

public class httputils2service {
}
