// Stand-in for a reply of the company identity server (part of CompanyServer).
package stubserver;

/** One HTTP reply: status, content type and body. */
final class Reply {
    final int status;
    final String contentType;
    final String body;

    Reply(int status, String contentType, String body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }
}
